/*
 * Supplies DRM for playback. Each call to get builds a fresh DefaultDrmSessionManager using the
 * ClearKey scheme through the platform's MediaDrm, while the one LocalMediaDrmCallback passed to
 * the constructor is shared by all of them.
 */
package cipher;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;

/** Gives every media item a ClearKey session manager whose licence requests the local callback answers. */
@UnstableApi
public final class LocalLicenseDrmProvider implements DrmSessionManagerProvider {

  private final LocalMediaDrmCallback callback;

  public LocalLicenseDrmProvider(LocalMediaDrmCallback callback) {
    this.callback = callback;
  }

  @Override
  public DrmSessionManager get(MediaItem mediaItem) {
    // The media item is not consulted, so every item gets the same configuration.
    return new DefaultDrmSessionManager.Builder()
        .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
        .build(callback);
  }
}
