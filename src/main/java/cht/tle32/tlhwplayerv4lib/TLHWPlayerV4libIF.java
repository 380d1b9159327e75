/*
 * Wraps a Media3 ExoPlayer that lives in the parent class and builds it in one of two ways, chosen
 * by bufferState. When bufferState is 2, it plays a single DASH URL whose ClearKey license is
 * answered in the app. Otherwise it builds media items from an intent, swaps in finished downloads
 * and checks them before preparing. The other methods convert between whole seconds and the
 * player's milliseconds, start and seek playback, and tear everything down. All of them share the
 * inherited player, bufferedUs, lastState and eventListener fields, and they do nothing on the
 * player while it is null, so initPlayer has to run first.
 */
package cht.tle32.tlhwplayerv4lib;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.util.EventLogger;

import com.norvato.TLHWPlayer;

import cipher.LocalLicenseDrmProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@UnstableApi
public abstract class TLHWPlayerV4libIF extends TLHWPlayerV4LibIFImpl {

    public TLHWPlayerV4libIF(Context activity) {
        super(activity);
    }

    /**
     * Raises maxBitrate to Integer.MAX_VALUE before selectVideoTrack, so the chosen track is not
     * held under an earlier bitrate cap.
     */
    public final void switchToIndex(int track) {
        maxBitrate = Integer.MAX_VALUE;
        selectVideoTrack(track);
    }

    /**
     * Adds bufferedUs to the content position in milliseconds and then divides by 1000, which
     * truncates: 12,999 ms gives 12. getDurationSeconds sets bufferedUs, and on its first window
     * that value is always 0.
     */
    public final long getPositionSeconds() {
        if (player != null) {
            return (bufferedUs + player.getContentPosition()) / 1000L;
        } else {
            return 0L;
        }
    }

    /**
     * Returns 0 unless the state is above BUFFERING, meaning READY or ENDED. It walks only the
     * current window, because w0 equals w1. For that window it collects each remaining ad group
     * start in milliseconds, with its played flag, into periodStartsUs and periodRemoved. It then
     * adds the window duration, so 125,400,000 µs becomes 125,400 ms and returns 125 seconds.
     */
    public final long getDurationSeconds() {
        if (player == null)
            return 0L;
        int state = player.getPlaybackState();
        if (state > Player.STATE_BUFFERING) {
            int w0 = player.getCurrentMediaItemIndex();
            int w1 = w0;
            Timeline timeline = player.getCurrentTimeline();
            int periodCount = 0;
            long periodDuration = 0;
            for (int w = w0; w <= w1; w++) {
                if (w == w0)
                    bufferedUs = Util.usToMs(periodDuration);
                timeline.getWindow(w, window);
                // A window of unknown duration, such as a live stream, ends the walk before
                // anything is added, so the method returns 0.
                if (window.durationUs == C.TIME_UNSET)
                    break;
                for (int p = window.firstPeriodIndex; p <= window.lastPeriodIndex; p++) {
                    timeline.getPeriod(p, period);
                    int groupIndex = period.getRemovedAdGroupCount();
                    int groupCount = period.getAdGroupCount();
                    for (int i = groupIndex; i < groupCount; i++) {
                        long adGroupTimeInWindowUs = period.getAdGroupTimeUs(i);
                        // An ad group marked end-of-source is placed at the end of its period. It
                        // is skipped when the period length itself is unknown.
                        if (adGroupTimeInWindowUs == C.TIME_END_OF_SOURCE) {
                            if (period.durationUs != C.TIME_UNSET) {
                                adGroupTimeInWindowUs = period.durationUs;
                            } else {
                                continue;
                            }
                        }
                        long adGroupTimeUs = adGroupTimeInWindowUs + period.getPositionInWindowUs();
                        // Ad groups that fall before the window start have negative times and are
                        // not recorded.
                        if (adGroupTimeUs >= 0) {
                            // Both arrays grow together by doubling (0, 1, 2, 4 and so on), which
                            // keeps their indices matched.
                            if (periodCount == periodStartsUs.length) {
                                int newLength = periodStartsUs.length == 0 ? 1 : periodStartsUs.length * 2;
                                periodStartsUs = Arrays.copyOf(periodStartsUs, newLength);
                                periodRemoved = Arrays.copyOf(periodRemoved, newLength);
                            }
                            periodStartsUs[periodCount] = Util.usToMs(periodDuration + adGroupTimeUs);
                            periodRemoved[periodCount++] = period.hasPlayedAdGroup(i);
                        }
                    }
                }
                periodDuration += window.durationUs;
            }
            return (Util.usToMs(periodDuration) / 1000L);
        }
        return 0L;
    }

    /**
     * From IDLE the player is prepared first. From ENDED it seeks to the default position of the
     * current item, because C.TIME_UNSET as a position means the default. It then plays, reports
     * event 2 to the listener and sets lastState to 3.
     */
    public final void startPlayback() {
        if (player != null) {
            int state = player.getPlaybackState();
            if (state == Player.STATE_IDLE) {
                player.prepare();
            } else if (state == Player.STATE_ENDED) {
                player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
            }
            player.play();
            if (eventListener != null) eventListener.onEvent(2, 0, 0, "");
            lastState = 3;
        }
    }

    /**
     * Stops the background thread first and waits for it to finish, so that thread no longer runs
     * when the player is released. An interrupt is only logged and the teardown goes on.
     */
    public final void release2() {
        if (backgroundProc != null) {
            backgroundProc.running = false;
            try {
                backgroundProc.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            backgroundProc = null;
        }

        // lastState 6 marks a finished release, so repeated calls skip it. Event 4 is sent before
        // the player is released and event 5 after.
        if (player != null && lastState != 6) {
            if (eventListener != null) {
                eventListener.onEvent(4, 0, 0, "");
            }
            releasePlayer();
            if (eventListener != null) {
                eventListener.onEvent(5, 0, 0, "");
            }
            lastState = 6;
        }
    }

    /**
     * The seconds are converted to milliseconds in an int before any checks.
     */
    public final void seekToSeconds(long pos) {
        final int msec = (int) pos * 1000;
        if (player != null) {
            if (getPlaybackType() == 3) {
                // Within three segments of the end: seek to the default position instead
                if ((int) (segmentDurationUs / 1000L) * 3 + msec > player.getDuration()) {
                    player.seekToDefaultPosition();
                } else {
                    player.seekTo(msec);
                }
            } else {
                player.seekTo(msec);
            }
        }
    }

    /**
     * The bufferState 2 branch builds a player for a single DASH URL and starts it at once. The
     * other branch goes through intent-style media items and prepares them, honouring
     * playWhenReady and any start position.
     */
    public final void initPlayer() {
        if (bufferState == 2) {
            if (player == null) {
                trackSelectionParams = (new TrackSelectionParameters.Builder(activity)).build();
                trackGroups = new ArrayList<>();
                Uri uri = Uri.parse(url);
                MediaItem.Builder builder = new MediaItem.Builder();
                String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri));
                builder.setUri(uri).setMimeType(mimeType);

                MediaItem mediaItem = null;
                if (bufferState == 1) {
                    UUID drmSchemeUuid = Util.getDrmUuid("widevine");
                    if (drmSchemeUuid != null) {
                        builder.setDrmConfiguration(
                                new MediaItem.DrmConfiguration.Builder(drmSchemeUuid)
                                        .setLicenseUri(title)
                                        .build());
                        mediaItem = builder.build();
                    }
                } else {
                    mediaItem = builder.build();
                }

                // trackGroups only records this item. The player is given the DASH source built
                // below instead.
                trackGroups.add(mediaItem);
                Tracks tracks = Tracks.EMPTY;
                bandwidthMeter = new DefaultBandwidthMeter.Builder(activity).build();//可以去掉bandwidthMeter用預設值，也可以自定義
                ExoPlayer.Builder playerBuilder = (new ExoPlayer.Builder(activity)).setBandwidthMeter(bandwidthMeter);
                DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
                drmSessionManagerProvider.setDrmHttpDataSourceFactory(DownloadUtil.getHttpDataSourceFactory(activity));
                playerBuilder.setMediaSourceFactory(
                        new DefaultMediaSourceFactory(activity).setDataSourceFactory(cacheFactory).setDrmSessionManagerProvider(drmSessionManagerProvider)
                );

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);//2是Extension模式
                playerBuilder.setRenderersFactory(renderersFactory);
                player = playerBuilder.build();
                player.setTrackSelectionParameters(trackSelectionParams);
                TLHWPlayer tlhwPlayer = (TLHWPlayer) this;
                player.addListener(new PlayerEventListener());
                player.addAnalyticsListener(new TLPlayerAnalyticsListener());
                player.addAnalyticsListener(new EventLogger());
                player.setAudioAttributes(AudioAttributes.DEFAULT, true);

                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                // ClearKey license answered locally
                String licenseUrl = "{\"keys\":[{\"kty\":\"oct\",\"k\":\"<CLEARKEY_CONTENT_KEY>\",\"kid\":\"iDzq3unzOljLJHeONyoK7g\"}],\"type\":\"temporary\"}";

                // LocalMediaDrmCallback returns these fixed bytes as the response to each key
                // request, so no license server is contacted.
                LocalMediaDrmCallback drmCallback = new LocalMediaDrmCallback(licenseUrl.getBytes());
                DashMediaSource mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(new LocalLicenseDrmProvider(drmCallback))
                        .createMediaSource(MediaItem.fromUri(Uri.parse(url)));

                player.setMediaSource(mediaSource);
                // surfaceView must already have a surface, because its holder's surface is
                // attached directly.
                player.setVideoSurface(surfaceView.getHolder().getSurface());
                player.setPlayWhenReady(true);
                player.prepare();
                player.play();
            }
        } else {
            Log.i(logTag, "initializePlayer");
            if (player == null) {
                trackSelectionParams = (new TrackSelectionParameters.Builder(activity)).build();
                // The intent is assembled here so that the shared IntentUtil parsing can be
                // reused. Its action is set to VIEW, so a single item is built from the intent
                // data with an empty suffix.
                Intent intent = new Intent();
                intent.putExtra(
                        "mime_type", Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url))));
                intent
                        .setAction("cht.tle32.tlhwplayerv4lib.action.VIEW")
                        .setData(Uri.parse(url));

                String videoid = null;
                intent.putExtra("videoid", videoid);
                // The license URI comes from title, while the Widevine UUID is sent as the DRM
                // scheme extra.
                intent.putExtra("drm_scheme", Util.getDrmUuid("widevine").toString());
                intent.putExtra("drm_license_uri", title);
                // A subtitle track is added only when both its URL and its language field are set.
                // The licenseUrl and drmUrl fields supply the languages.
                if (subtitleUrl != null && licenseUrl != null) {
                    intent.putExtra(
                            "subtitle1_uri",
                            subtitleUrl);
                    intent.putExtra(
                            "subtitle1_mime_type", "text/vtt");
                    intent.putExtra("subtitle1_language", licenseUrl);
                }

                if (audioUrl != null && drmUrl != null) {
                    intent.putExtra(
                            "subtitle2_uri",
                            audioUrl);
                    intent.putExtra(
                            "subtitle2_mime_type", "text/vtt");
                    intent.putExtra("subtitle2_language", drmUrl);
                }

                String intentAction = intent.getAction();
                List<MediaItem> mediaItems;
                if ("cht.tle32.tlhwplayerv4lib.action.VIEW_LIST".equals(intentAction)
                        || "cht.tle32.tlhwplayerv4lib.action.VIEW".equals(intentAction)) {
                    DownloadTracker downloadTracker;
                    // The lock on DownloadUtil.class makes the setup and the tracker read happen
                    // together with respect to any other block that holds the same lock.
                    synchronized (DownloadUtil.class) {
                        DownloadUtil.initialize(activity);
                        downloadTracker = DownloadUtil.downloadTracker;
                    }
                    List<MediaItem> intentMediaItems = new ArrayList<>();
                    if ("cht.tle32.tlhwplayerv4lib.action.VIEW_LIST".equals(intent.getAction())) {
                        // Reads uri_0, uri_1 and so on, and stops at the first missing index.
                        for (int index = 0; intent.hasExtra("uri_" + index); index++) {
                            intentMediaItems.add(IntentUtil.createMediaItemFromIntent(Uri.parse(intent.getStringExtra("uri_" + index)), intent, "_" + index));
                        }
                    } else {
                        intentMediaItems.add(IntentUtil.createMediaItemFromIntent(intent.getData(), intent, ""));
                    }

                    // Play a finished download in place of the streamed item where one exists
                    List<MediaItem> resolvedMediaItems = new ArrayList<>();
                    for (MediaItem mediaItem : intentMediaItems) {
                        if (mediaItem != null) {
                            MediaMetadata mediaMetadata = mediaItem.mediaMetadata;
                            // Only items with their own media ID can match a download. A failed
                            // download is ignored, and the streamed item is kept instead.
                            if (mediaMetadata != null && !MediaItem.DEFAULT_MEDIA_ID.equals(mediaItem.mediaId)) {
                                Download download = downloadTracker.downloads.get(mediaItem.mediaId);
                                DownloadRequest request = download != null && download.state != Download.STATE_FAILED ? download.request : null;
                                if (request != null) {
                                    MediaItem.Builder itemBuilder = mediaItem.buildUpon();
                                    itemBuilder.setMediaId(request.id).setUri(request.uri)
                                            .setCustomCacheKey(request.customCacheKey).setMimeType(request.mimeType)
                                            .setStreamKeys(request.streamKeys);
                                    // The item's DRM configuration is kept, and the download's key
                                    // set ID is added so the offline license is used.
                                    MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                                    if (drmConfiguration != null) {
                                        itemBuilder.setDrmConfiguration(drmConfiguration.buildUpon()
                                                .setKeySetId(request.keySetId).build());
                                    }
                                    mediaItem = itemBuilder.build();
                                }
                            }
                        }
                        resolvedMediaItems.add(mediaItem);
                    }

                    mediaItems = resolvedMediaItems;
                    // Any item that fails the cleartext check, triggers a storage permission
                    // request or needs an unsupported DRM scheme empties the whole list. An empty
                    // list means no player is built below.
                    for (MediaItem mediaItem : resolvedMediaItems) {
                        if (!Util.checkCleartextTrafficPermitted(mediaItem)) {
                            mediaItems = Collections.emptyList();
                            break;
                        }
                        if (Util.maybeRequestReadStoragePermission(activity, mediaItem)) {
                            mediaItems = Collections.emptyList();
                            break;
                        }
                        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                        if (drmConfiguration != null
                                && !FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.scheme)) {
                            mediaItems = Collections.emptyList();
                            break;
                        }
                    }
                } else {
                    mediaItems = Collections.emptyList();
                }

                trackGroups = mediaItems;
                if (!trackGroups.isEmpty()) {
                    Tracks tracks = Tracks.EMPTY;
                    bandwidthMeter = new DefaultBandwidthMeter.Builder(activity).build();//可以去掉bandwidthMeter用預設值，也可以自定義
                    ExoPlayer.Builder playerBuilder = (new ExoPlayer.Builder(activity)).setBandwidthMeter(bandwidthMeter);
                    DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
                    drmSessionManagerProvider.setDrmHttpDataSourceFactory(DownloadUtil.getHttpDataSourceFactory(activity));
                    playerBuilder.setMediaSourceFactory(
                            new DefaultMediaSourceFactory(activity)
                                    .setDataSourceFactory(cacheFactory)
                                    .setDrmSessionManagerProvider(drmSessionManagerProvider));

                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity.getApplicationContext())
                            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);//2是Extension模式
                    playerBuilder.setRenderersFactory(renderersFactory);
                    player = playerBuilder.build();

                    // Only on devices whose model name contains the checked string, audio
                    // capability changes are logged on the playback looper. The receiver is
                    // registered further down.
                    if (android.os.Build.MODEL.toUpperCase().contains("MOD503")) {
                        Handler audioCapsHandler = new Handler(player.getPlaybackLooper());
                        audioCapsReceiver = new AudioCapabilitiesReceiver(activity, new AudioCapabilitiesReceiver.Listener() {
                            @Override
                            public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
                                audioCapsHandler.post(() -> Log.i(logTag, "onAudioCapabilitiesChanged: " + audioCapabilities));
                            }
                        }, AudioAttributes.DEFAULT, (AudioDeviceInfo) null);
                    }

                    player.setTrackSelectionParameters(trackSelectionParams);
                    TLHWPlayer tlhwPlayer = (TLHWPlayer) this;
                    player.addListener(new PlayerEventListener());
                    player.addAnalyticsListener(new EventLogger());
                    player.addAnalyticsListener(new TLPlayerAnalyticsListener());
                    player.setAudioAttributes(AudioAttributes.DEFAULT, true);
                    // Unlike the DASH branch, whether playback starts on its own depends on
                    // isReady.
                    player.setPlayWhenReady(isReady);
                    player.setVideoSurfaceHolder(surfaceView.getHolder());
                    player.setVideoSurfaceView(surfaceView);

                    // C.INDEX_UNSET means there is no start item index. Seeking before setMediaItems
                    // with resetPosition false keeps the seeked position.
                    boolean haveStartPosition = startItemIndex != C.INDEX_UNSET;
                    if (haveStartPosition) {
                        player.seekTo(startItemIndex, positionMs);
                        player.setMediaItems(trackGroups, /* resetPosition= */ !haveStartPosition);
                    } else {
                        // When muted and with no start index, the player seeks inside the current
                        // item first and keeps that position.
                        if (muted) {
                            player.seekTo(positionMs);
                            player.setMediaItems(trackGroups,  /* resetPosition= */ false);
                        } else {
                            player.setMediaItems(trackGroups, /* resetPosition= */ !haveStartPosition);
                        }
                    }
                    player.prepare();
                }
            }
            // Registration runs on every call in this branch, even when the player already
            // existed. It happens only if a receiver was created.
            if (android.os.Build.MODEL.toUpperCase().contains("MOD503")) {
                if (audioCapsReceiver != null) audioCapsReceiver.register();
            }
        }
    }


}
