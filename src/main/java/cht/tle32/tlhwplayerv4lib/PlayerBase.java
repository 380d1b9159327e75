/*
 * Holds the player state that subclasses share: the ExoPlayer and its configuration objects, the
 * media and licence URLs, the per-track tables and the playback counters, all as public mutable
 * fields. The constructor sets up a track name provider and then probes the size of the default
 * display. On a television it tries a vendor system property and a Sony panel feature, and
 * otherwise reads the size from the display itself. getPlaybackType turns the current URL and
 * manifest into an integer code and also updates segmentDurationUs. Two nested classes pair a
 * track group with a track index.
 */
package cht.tle32.tlhwplayerv4lib;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.List;

@UnstableApi
public abstract class PlayerBase extends PlayerConstant {
    /**
     * Bound to the main looper, so any work posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reusable Period and Window instances for timeline lookups, so each query does not need a new
     * object.
     */
    public final Timeline.Period period = new Timeline.Period();
    public final Timeline.Window window = new Timeline.Window();
    public ExoPlayer player = null;
    public DefaultBandwidthMeter bandwidthMeter = null;
    public TrackSelectionParameters trackSelectionParams = null;
    public CacheDataSource.Factory cacheFactory = null;

    public boolean isReady = false;
    public SurfaceView surfaceView = null;
    public SubtitleView subtitleView = null;

    public PlayerConstant.TLHWPlayerIFEvent eventListener = null;
    public AudioCapabilitiesReceiver audioCapsReceiver = null;

    public int displayMode = 0;

    public int brightness = 255;
    public int volume = 255;
    public long bufferedUs = 0;
    public long positionMs = -1;
    public long lastPositionMs;

    public String url = null;
    public String title = null;
    public int bufferState = 0;
    public boolean autoPlay = true;
    public boolean muted = false;

    public String drmUrl;
    public String licenseUrl;
    public String audioUrl;
    public String subtitleUrl;
    public String drmRequestToken;
    public String keyServerToken;
    public int playbackOption;
    public boolean useEncryptedCache;

    public int[] videoBitrates = null;
    public int[] audioBitrates = null;

    public int[] videoHeights = null;
    public int[] videoWidths = null;
    public int[] frameRates = null;

    public int[] videoTrackIndexes;
    public int[] audioTrackIndexes;
    public String[] audioLanguages;
    public int[] subtitleTrackIndexes;
    public String[] subtitleLanguages;

    /**
     * Start as empty arrays rather than null, so code can read their length before any period is
     * known.
     */
    public long[] periodStartsUs = new long[0];
    public boolean[] periodRemoved = new boolean[0];

    /**
     * Starts at Integer.MAX_VALUE, so every bitrate compares below it until a lower limit is set.
     */
    public int maxBitrate = Integer.MAX_VALUE;
    public int bitrateEstimate = 0;

    /**
     * Written by getPlaybackType: reset to 0 on each call and set only from the first HLS segment.
     */
    public long segmentDurationUs;

    public int lastState;
    public int retryCount = 0;
    public final int maxRetries = 5;
    public boolean released = false;

    public ArrayList<TrackInformation> trackInfos;
    public ArrayList<TrackInformation> trackList;
    public List trackGroups;
    public int trackCount;
    public int selectedIndex;
    public int startItemIndex = C.INDEX_UNSET;

    public final DefaultTrackNameProvider trackNameProvider;

    /**
     * trackNameProvider is assigned before any early return below, so the final field is set on
     * every path out of the constructor.
     */
    public PlayerBase(Context context) {
        super();

        trackNameProvider = new DefaultTrackNameProvider(context.getResources());

        Display display = null;
        String m = TVUtil.manufacturer;

        // From API 17 the DisplayManager's default display is used; if that is unavailable, the
        // WindowManager's default display is used instead, and checkNotNull throws when the window
        // service is missing.
        if (Util.SDK_INT >= 17) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            }
        }
        if (display == null) {
            display = Assertions.checkNotNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        }

        // The vendor and Sony probes run only for the default display in television UI mode.
        if (display.getDisplayId() == Display.DEFAULT_DISPLAY) {
            UiModeManager uiModeManager = (UiModeManager) context.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                String sizeStr = null;
                try {
                    @SuppressWarnings("PrivateApi")
                    Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                    @SuppressWarnings("JavaReflectionMemberAccess")
                    java.lang.reflect.Method get = systemProperties.getMethod("get", String.class);
                    sizeStr = (String) get.invoke(systemProperties, "vendor.display-size");
                } catch (Exception e) {
                    Log.e("Felix", "Failed to read system property vendor.display-size", e);
                }
                if (sizeStr != null) {
                    // Lower-casing lets a value such as "1920X1080" split on 'x'.
                    sizeStr = sizeStr.toLowerCase();
                }

                if (!TextUtils.isEmpty(sizeStr)) {
                    try {
                        // A limit of -1 keeps trailing empty parts, so "1920x" gives two parts and
                        // the empty one fails parseInt, which ends at the invalid-size log.
                        // "3840x2160" gives width 3840 and height 2160 and returns early.
                        String[] dimensionsArray = sizeStr.trim().split("x", -1);
                        if (dimensionsArray.length == 2) {
                            int width = Integer.parseInt(dimensionsArray[0]);
                            int height = Integer.parseInt(dimensionsArray[1]);
                            if (width > 0 && height > 0) {
                                new Point(width, height);
                                return;
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Do nothing
                    }
                    // Reached when the value does not split into exactly two parts, has a
                    // non-positive dimension, or fails to parse.
                    Log.e("Felix", "Invalid display size: " + sizeStr);
                }

                // Sony
                if ("Sony".equals(TVUtil.manufacturer)) {
                    String model = TVUtil.model;
                    if (model.startsWith("BRAVIA")) {
                        PackageManager pm = context.getPackageManager();
                        boolean supportsQuad = pm.hasSystemFeature("com.sony.dtv.hardware.panel.qfhd");
                        if (supportsQuad) {
                            new Point(3840, 2160);
                            return;
                        }
                    }
                }
            }
        }
        // Fallback size read: the physical mode size from API 23, the real size from API 17, and
        // getSize below that.
        Point displaySize = new Point();
        if (Util.SDK_INT >= 23) {
            Display.Mode mode = display.getMode();
            displaySize.x = mode.getPhysicalWidth();
            displaySize.y = mode.getPhysicalHeight();
        } else if (Util.SDK_INT >= 17) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }

    }

    /**
     * A SmoothStreaming URL gives 2, and any type other than DASH, HLS or SS gives 0. DASH and HLS
     * go on to the manifest. A DASH time-shift depth above 30000 ms gives 3, whether or not the
     * item is dynamic. Otherwise the result is 0 with no player and 2 for a non-dynamic item. A
     * dynamic item gives 3 when the HLS playlist has more than 10 segments and 1 otherwise, so a
     * live playlist with 12 segments gives 3 and one with 6 gives 1.
     */
    public final int getPlaybackType() {
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return 0;
        }
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.CONTENT_TYPE_DASH:
            case C.CONTENT_TYPE_HLS:
                break;
            case C.CONTENT_TYPE_SS:
                return 2;
            default:
                return 0;
        }

        int segmentCount = 0;
        // Reset first, so DASH, a missing manifest or an early return leaves 0 instead of a stale
        // value.
        segmentDurationUs = 0;
        Object manifest = player != null ? player.getCurrentManifest() : null;

        if (manifest != null) {
            if (type == C.CONTENT_TYPE_HLS) {
                HlsManifest hlsManifest = (HlsManifest) manifest;
                HlsMediaPlaylist mediaPlaylist = hlsManifest.mediaPlaylist;
                // 取得第一個 segment 是一般來講第一個 segment
                List<HlsMediaPlaylist.Segment> segments = mediaPlaylist.segments;
                // The media playlist must hold at least one segment, because get(0) is called
                // without a check.
                HlsMediaPlaylist.Segment selectedSegment = segments.get(0);
                segmentCount = hlsManifest.mediaPlaylist.segments.size();
                segmentDurationUs = selectedSegment.durationUs;
            } else if (type == C.CONTENT_TYPE_DASH) {
                DashManifest dashManifest = (DashManifest) manifest;
                long timeShiftBuffer = dashManifest.timeShiftBufferDepthMs;
                if (timeShiftBuffer > 30000 && timeShiftBuffer != -1) {
                    return 3;
                }
            }
        }

        return player == null
                ? 0
                : (player.isCurrentMediaItemDynamic()
                        ? (segmentCount > 10 ? 3 : 1)
                        : 2);
    }

    /**
     * Immutable pair of a track group and the index of one track inside it.
     */
    public static final class TrackInformation {
        public final Tracks.Group group;
        public final int trackIndex;

        public TrackInformation(Tracks.Group group, int trackIndex) {
            this.group = group;
            this.trackIndex = trackIndex;
        }
    }

    /**
     * Same pair as TrackInformation, with getFormat looking up the Format from the group on each
     * call.
     */
    public static final class TrackInfo {
        public final Tracks.Group group;
        public final int trackIndex;

        public TrackInfo(Tracks.Group group, int trackIndex) {
            this.group = group;
            this.trackIndex = trackIndex;
        }

        public final Format getFormat() {
            return group.getTrackFormat(trackIndex);
        }
    }
}
