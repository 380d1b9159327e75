/*
 * Builds data sources that decrypt local files with AES, using one string key fixed when the
 * factory is made.
 */
package cipher;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.AesCipherDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

/** Factory for {@link AesCipherDataSource} instances reading from a {@link FileDataSource}. */
public final class AesFileDataSourceFactory implements DataSource.Factory {

  private final String key;

  public AesFileDataSourceFactory(String key) {
    this.key = key;
  }

  @Override
  public DataSource createDataSource() {
    // Each call converts the key to UTF-8 bytes and pairs it with a new FileDataSource.
    return new AesCipherDataSource(Util.getUtf8Bytes(key), new FileDataSource());
  }

}
