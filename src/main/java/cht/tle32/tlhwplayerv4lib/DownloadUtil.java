/*
 * Builds and holds process-wide singletons for offline playback: one HTTP data source factory, one
 * database provider, one download cache under a downloads folder, and one DownloadManager with its
 * DownloadTracker. initialize creates the manager once. It reads the passphrase from
 * VideoInfoDatabase and wires in a cache factory that writes through AesCipherDataSink and reads
 * through AesFileDataSourceFactory with that same passphrase. Each getter creates its object on
 * the first call and returns the same one after that. Creation is serialized on the class monitor
 * because the methods are static synchronized.
 */
package cht.tle32.tlhwplayerv4lib;

import android.content.Context;
import android.net.http.HttpEngine;
import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.AesCipherDataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.HttpEngineDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.datasource.cronet.CronetUtil;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory;
import androidx.media3.exoplayer.offline.DownloadManager;

import cipher.AesFileDataSourceFactory;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

/** Utility methods for downloads and the download cache. */
@UnstableApi
public abstract class DownloadUtil {
  public static CacheDataSource.Factory cacheDataSourceFactory;
  public static CacheDataSource.Factory offlineCacheDataSourceFactory;
  public static HttpDataSource.Factory httpDataSourceFactory;
  public static StandaloneDatabaseProvider databaseProvider;
  public static File downloadDirectory;
  public static SimpleCache downloadCache;
  public static DownloadManager downloadManager;
  public static DownloadTracker downloadTracker;
  public static VideoInfoDatabase videoInfoDatabase;

  /**
   * Cache misses are fetched from the shared HTTP factory and then written to the download cache.
   * Reads and writes must use the same passphrase, or cached data written with one cannot be read
   * back with the other.
   */
  public static CacheDataSource.Factory createCacheDataSourceFactory(Context context, String CacheKey_Passphrase) {
    DataSource.Factory httpDataSourceFactory = getHttpDataSourceFactory(context);
    CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
        .setCache(getDownloadCache(context))
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .setCacheKeyFactory(CacheKeyFactory.DEFAULT)
        .setCacheReadDataSourceFactory(new AesFileDataSourceFactory(CacheKey_Passphrase));
    Cache downloadCache = DownloadUtil.getDownloadCache(context);
    // The lambda builds a new encrypting sink for each writer, keyed by the passphrase's UTF-8
    // bytes. FLAG_IGNORE_CACHE_ON_ERROR makes a read fall back to the upstream source after a
    // cache error.
    return cacheFactory.setCacheWriteDataSinkFactory(
            () -> new AesCipherDataSink(Util.getUtf8Bytes(CacheKey_Passphrase), new CacheDataSink(downloadCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
  }

  public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
    if (databaseProvider == null) {
      databaseProvider = new StandaloneDatabaseProvider(context);
    }
    return databaseProvider;
  }

  public static synchronized Cache getDownloadCache(Context context) {
  if (downloadCache == null) {
      synchronized (DownloadUtil.class) {
        if (downloadDirectory == null) {
          // getExternalFilesDir returns null when shared storage is unavailable, so app-internal
          // storage is used. The first folder chosen is then kept for the process.
          downloadDirectory = context.getExternalFilesDir(null);
          if (downloadDirectory == null) {
            downloadDirectory = context.getFilesDir();
          }
        }
        File downloadDir = new File(downloadDirectory, "downloads");
        // SimpleCache allows only one instance per folder, which is why a single instance is kept
        // here. NoOpCacheEvictor never evicts, so downloads stay until they are removed.
        downloadCache = new SimpleCache(downloadDir, new NoOpCacheEvictor(), getDatabaseProvider(context));
      }
    }
    return downloadCache;
  }

  public static synchronized void initialize( Context context) {

    if (downloadManager == null) {
      if (videoInfoDatabase == null)
        videoInfoDatabase = VideoInfoDatabase.getInstance(context);
      // The local variable hides the static field until the assignment below. The passphrase is
      // read only on this first successful call, and later calls do nothing.
      DownloadManager downloadManager = new DownloadManager(
            context,
            new DefaultDownloadIndex(getDatabaseProvider(context)),
            new DefaultDownloaderFactory(
                    createCacheDataSourceFactory(context, videoInfoDatabase.getVideoEncryptKey()),
                    Executors.newFixedThreadPool(6)));
      // The static field must be set before the tracker is built, because the tracker's
      // constructor reads and prunes this manager's index.
      DownloadUtil.downloadManager = downloadManager;
      // The tracker receives the plain HTTP factory, not the encrypting cache factory.
      downloadTracker = new DownloadTracker(
            context, getHttpDataSourceFactory(context), downloadManager);
    }
  }

  /** Returns a {@link DataSource.Factory}. */
  public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
    CookieManager cookieManager;
    // The first caller decides for the whole process. HttpEngine is used on API 30 or later when
    // its S SDK extension version is at least 7; otherwise Cronet, and otherwise the platform client.
    if (httpDataSourceFactory == null) {
      // The engines are built from the application context because the factory outlives any single
      // caller.
      context = context.getApplicationContext();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
              && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) >= 7) {
        HttpEngine httpEngine = new HttpEngine.Builder(context).build();
        httpDataSourceFactory = new HttpEngineDataSource.Factory(httpEngine, Executors.newSingleThreadExecutor());
      } else {
        // Cronet is used when it is available.
        final CronetEngine cronetEngine = CronetUtil.buildCronetEngine(context);
        if (cronetEngine != null) {
          httpDataSourceFactory = new CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor());
        } else {
          // We fall back to the Android platform HTTP client  when cronet is unavailable.
          cookieManager = new CookieManager();
          cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
          // Setting the default CookieHandler is process-wide and affects every HttpURLConnection,
          // not only this factory.
          CookieHandler.setDefault(cookieManager);
          httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
      }
    }
    return httpDataSourceFactory;
  }

}
