package cht.tle32.tlhwplayerv4lib;

import android.view.SurfaceView;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.SubtitleView;

/**
 * Holder of the player's call parameters.
 */
public class PlayerAPI {
    /**
     * Plain mutable holder whose fields are read and written directly, without checks.
     */
    @UnstableApi
    public static class PlayerParameters {
        public SurfaceView surfaceView;
        public SubtitleView subtitleView;
        public String subtitle1Uri, subtitle2Uri;
        public String subtitle1Language, subtitle2Language;
        public long position;
        public String videoId;
        public String title;
        public int width;
        public int height;
        public String drmLicenseUrl, drmRequestToken;
        public String keyServerUrl, keyServerToken;
        public int mediaIndex;
        public int playbackOption;
    }
}
