/*
 * Drives a media3 player for the host UI. setupPlayer checks the parameters, picks a shared cache
 * data source factory and starts a Background_Proc thread, while the nested listeners turn player
 * and analytics callbacks into numeric onEvent codes for eventListener. Each time playback reaches
 * READY, the track tables (trackInfos, trackList and the per-type arrays) are rebuilt.
 * selectAudioTrack, selectTextTrack and selectVideoTrack then index into those tables or the
 * current Tracks to install track selection overrides, where 255 sets no explicit track.
 * progressChecker polls the position once a second while playing to report stalls, and
 * onIsPlayingChanged and releasePlayer arm and disarm it through the shared released flag.
 */
package cht.tle32.tlhwplayerv4lib;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

import com.google.common.collect.ImmutableList;

import cipher.AesFileDataSourceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract player front end on top of PlayerThread. Fields it uses but does not declare, such as
 * player, eventListener, handler and the track tables, are inherited, and both inner listener
 * classes reach them through the enclosing instance, so all of them share one state.
 */
@UnstableApi
public abstract class TLHWPlayerV4LibIFImpl extends PlayerThread {
    public static final int defaultValue = 0;
    public final String logTag = "TLHWPlayerV4LibIFImpl";

    /**
     * cx must be an Activity, because it is cast below and a plain Context throws
     * ClassCastException. The no-argument Handler binds to the Looper of the constructing thread,
     * so construction has to happen on a thread that has one, such as the main thread.
     */
    public TLHWPlayerV4LibIFImpl(Context cx) {
        super(cx);
        // 初始化 PlayerThread 的成員
        postHandler = new Handler();
        delayedRunnable = new PlayerThread$1(this);
        new PlayerThread$2(this);
        pendingReset = false;
        this.activity = (Activity) cx;
    }

    /**
     * Analytics listener that mostly logs decoder, size, first-frame and DRM events. Only DRM
     * session manager errors and dropped-frame reports reach eventListener.
     */
    public class TLPlayerAnalyticsListener implements AnalyticsListener {
        // 監聽 DRM Session 錯誤
        @Override
        public final void onDrmSessionManagerError(EventTime eventTime, Exception error) {
            AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
            Log.e(logTag, "[onDrmSessionManagerError] DRM Session 錯誤: " + error.getMessage(), error);
            // 通知 UI 播放中斷授權發生異常
            if (eventListener != null) {
                // Category 4 is the same one onPlayerError gives DRM failures, so the client sees
                // session manager errors alongside the DRM errors of that method.
                eventListener.onEvent(10, 4, 6006, "DRM_SESSION_ERROR: " + error.getMessage());
            }
        }

        @Override
        public final void onDrmKeysLoaded(EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysLoaded(eventTime);
            Log.i(logTag, "[onDrmKeysLoaded] DRM 金鑰成功取得並解析完成");
        }

        // 監聽掉格異常
        @Override
        public final void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            // The player field is read once into p, so the null check and the buffered-duration
            // read use the same instance.
            Player p = player;
            if(p == null)
                return;

            long bufMs = p.getTotalBufferedDuration();
            // -1 stays when there is no bandwidthMeter, and any estimate of 0 or less is printed
            // as -1.0 Mbps by the format call below.
            long bitrateBps = -1;

            if (bandwidthMeter != null) {
                bitrateBps = bandwidthMeter.getBitrateEstimate();
            }

            Format format = player.getVideoFormat();
            // -1x-1 is reported when the player has no current video format.
            int width = -1, height = -1;
            if (format != null) {
                width = format.width;
                height = format.height;
            }

            // Example: 12 frames over 2500 ms, 8300 ms buffered, an estimate of 4500000 bps and a
            // 1920x1080 format give "[掉格異常增加]掉格12格(2.5s)|緩衝8.3s|位元率4.5Mbps|解析度1920x1080".
            // Locale.US keeps the decimal point a dot on every device.
            String msg = String.format(Locale.US,
                    "[掉格異常增加]掉格%d格(%.1fs)|緩衝%.1fs|位元率%.1fMbps|解析度%dx%d",
                    droppedFrames, elapsedMs / 1000.0, bufMs / 1000.0, (bitrateBps > 0 ? bitrateBps / 1_000_000.0 : -1.0), width, height);

            Log.w(logTag, msg);

            // Event 1001 carries only the text, with both numeric arguments 0.
            if (eventListener != null) eventListener.onEvent(1001, 0, 0, msg);

        }

        // 監聽影片解析度變化
        @Override
        public final void onVideoSizeChanged(
                EventTime eventTime,
                VideoSize videoSize) {
            Log.i(logTag, "解析度變更: " + videoSize.width + "x" + videoSize.height);
        }

        // 監聽解碼器初始化
        @Override
        public final void onVideoDecoderInitialized(
                EventTime eventTime,
                String decoderName,
                long initializationTimestamp,
                long initializationDuration) {
            Log.i(logTag, "視訊解碼器初始化: " + decoderName + " (耗時: " + initializationDuration + " ms)");
        }

        // 監聽第一幀畫面渲染成功
        @Override
        public final void onRenderedFirstFrame(
                EventTime eventTime,
                Object output,
                long renderTimeMs) {
            Log.i(logTag, "第一幀畫面已渲染！耗時: " + renderTimeMs + " ms");
        }

        @Override
        // 監聽 DRM 相關事件
        public final void onEvents(Player player, Events events) {
            // media3 calls onEvents after the individual callbacks of the same batch. These checks
            // only log, so a DRM event can appear in the log twice, once here and once from
            // onDrmKeysLoaded or onDrmSessionManagerError.
            if (events.contains(EVENT_DRM_SESSION_ACQUIRED)) {
                Log.d(logTag, "DRM session acquired");
            }
            if (events.contains(EVENT_DRM_KEYS_LOADED)) {
                Log.i(logTag, "DRM keys loaded");
            }
            if (events.contains(EVENT_DRM_SESSION_MANAGER_ERROR)) {
                Log.e(logTag, "DRM session manager error");
            }
            if (events.contains(EVENT_DRM_KEYS_RESTORED)) {
                Log.i(logTag, "DRM keys restored");
            }
            if (events.contains(EVENT_DRM_KEYS_REMOVED)) {
                Log.d(logTag, "DRM keys removed");
            }
        }
    }

    /**
     * Player listener that turns state, error, size, cue and track changes into eventListener
     * codes and arms or disarms the stall checker.
     */
    public class PlayerEventListener implements Player.Listener {
        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // released acts here as the armed flag of progressChecker: it is true while a check
            // chain is scheduled. The guard stops a second chain from being posted when isPlaying
            // reports true twice without a false in between.
            if (isPlaying) {
                if (!released) {
                    released = true;
                    retryCount = 0;
                    // The snapshot gives the first tick a baseline. A -1 (no player) makes that
                    // tick skip the stall comparison.
                    lastPositionMs = (player != null) ? player.getCurrentPosition() : -1;
                    handler.postDelayed(progressChecker, 1000);
                }
            } else {
                // Disarming resets the counter and removes the pending tick, so a pause or
                // buffering period is never counted as a stall.
                released = false;
                retryCount = 0;
                lastPositionMs = -1;
                handler.removeCallbacks(progressChecker);
            }
        }

        @Override
        public final void onCues(CueGroup cueGroup) {
            Player.Listener.super.onCues(cueGroup);
            // 沒有特別處理 Subtitle 開關或語言
            if (subtitleView != null) {
                // Cues go straight to subtitleView. With no view set they are dropped, and no
                // language or on/off state is checked.
                subtitleView.setCues(cueGroup.cues);
            }
        }

        @Override
        public final void onPlayerError(PlaybackException error) {
            Throwable cause = error.getCause();
            int errorType = 0;
            String desc = "", errStr = "";

            // desc is taken from the outer cause before any unwrapping below. The reported text
            // therefore carries the wrapper's toString here and, in errStr, the inner message.
            desc = (cause != null) ? cause.toString() : "";

            // =========== 主要 DRM Error
            // 判斷 DRM 專屬錯誤碼範圍 (6000 ~ 6008)
            // 或是判斷錯誤原因是否為 DrmSessionException 類型
            if ((error.errorCode >= 6000 && error.errorCode <= 6008) ||
                    (cause instanceof DrmSession.DrmSessionException)) {

                // DRM is tested first, so a DrmSessionException cause never reaches the decoder or
                // audio branches. Category 4 means DRM, 2 means decoder or audio output, and 0
                // means not yet classified.
                errorType = 4;
                // 取出下一層的原因
                if (cause != null && cause.getCause() != null) {
                    // Only one level is unwrapped. Example: code 6002 with a DrmSessionException
                    // wrapping an exception whose message is "denied" gives errStr "DRM授權或密鑰失敗
                    // [Code:6002]: denied". Without an inner cause the DrmSessionException's own
                    // message is used.
                    cause = cause.getCause();
                }
                errStr = (cause != null) ? cause.getMessage() : "未知授權錯誤";
                String drmErrorMsg = "DRM授權或密鑰失敗 [Code:" + error.errorCode + "]: " + errStr;
                errStr = drmErrorMsg;
                Log.e(logTag, errStr);
            }

            // 判斷解碼器初始化失敗
            else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderError =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                errorType = 2;
                // A null codecInfo is reported as 未知解碼器 instead of being dereferenced.
                // diagnosticInfo is appended as is, including "null".
                errStr = "解碼器初始化失敗: " + (decoderError.codecInfo != null ? decoderError.codecInfo.name : "未知解碼器") +
                        ", diagnostic: " + decoderError.diagnosticInfo;
                Log.e(logTag, errStr);
            }

            // 判斷解碼器運作中途異常崩潰
            else if (cause instanceof MediaCodecDecoderException) {
                MediaCodecDecoderException mediaCodecError =
                        (MediaCodecDecoderException) cause;
                errorType = 2;
                errStr = "解碼進行中崩潰: " +
                        (mediaCodecError.codecInfo != null ? mediaCodecError.codecInfo.name : "未知解碼器") +
                        ", 原因: " + mediaCodecError.getMessage();
                Log.e(logTag, errStr);
            }

            // 判斷原生 MediaCodec 發生的錯誤
            else if (cause instanceof MediaCodec.CodecException) {
                MediaCodec.CodecException codecError = (MediaCodec.CodecException) cause;
                errorType = 2;
                // The platform's error code and its recoverable and transient flags are reported
                // without any retry decision here.
                errStr = "原生 MediaCodec 硬體錯誤碼: " + codecError.getErrorCode() +
                        ", 可恢復: " + codecError.isRecoverable() +
                        ", 暫時性: " + codecError.isTransient();
                Log.e(logTag, errStr);
            }

            // 判斷聲音輸出初始化失敗
            else if (cause instanceof AudioSink.InitializationException) {
                AudioSink.InitializationException audioError =
                        (AudioSink.InitializationException) cause;
                errorType = 2;
                // The AudioTrack state number is reported unchanged.
                errStr = "音訊輸出初始化失敗 (AudioTrack): " + audioError.audioTrackState;
                Log.e(logTag, errStr);
            }

            else if (cause instanceof AudioSink.WriteException) {
                AudioSink.WriteException audioError =
                        (AudioSink.WriteException) cause;
                errorType = 2;
                errStr = "音訊寫入錯誤: " + audioError.errorCode;
                Log.e(logTag, errStr);
            }

            // This check comes after classification but before reporting. Falling behind a live
            // window is recovered silently by seeking to the default position and preparing again,
            // and the client never gets an event for it.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                // 落後直播視窗時回到預設位置並重新準備
                player.seekToDefaultPosition();
                player.prepare();
                return;
            }

            // 記錄錯誤並反饋給客戶端
            if (eventListener != null) {
                // Errors no branch above classified are categorised from the message text. "Source
                // error" gives 1; a message holding "error", "index=", "format=" and
                // "format_supported=" gives 2; "Remote error" and anything else give 4.
                if(errorType == 0) {
                    String errMsg = error.getMessage() != null ? error.getMessage() : "";
                    if (errMsg.contains("Source error")) {
                        errorType = 1;
                    } else if (errMsg.contains("error") && errMsg.contains("index=") &&
                            errMsg.contains("format=") && errMsg.contains("format_supported=")) {
                        errorType = 2;
                    } else if (errMsg.contains("Remote error")) {
                        errorType = 4;
                    } else {
                        errorType = 4;
                    }
                }

                // Event -1 carries the category, media3's errorCode and "message/desc/errStr".
                // Example: an unclassified error with no cause yields "message//".
                eventListener.onEvent(-1,
                        errorType,
                        error.errorCode,
                        error.getMessage() + "/" + desc + "/" + errStr);
            }
        }

        @Override
        public final void onVideoSizeChanged(VideoSize videoSize) {
            // 透過 eventListener 可更新 UI
            if (eventListener != null) {
                // Event 20 passes the new width and height as the two numeric arguments.
                eventListener.onEvent(20,
                        videoSize.width, videoSize.height, "");
            }
        }

        // 回報目前選用的音訊與字幕軌名稱
        @Override
        public final void onTracksChanged(Tracks tracks) {
            // Each selected audio group fires event 21 and each selected text group fires event
            // 22, in group order. The name comes from the group's first format, not from the track
            // selected inside the group. Groups with no tracks are skipped.
            ArrayList<Tracks.Group> trackGroups = new ArrayList<>();
            for (Tracks.Group group : tracks.getGroups()) {
                trackGroups.add(group);
            }
            if (!trackGroups.isEmpty()) {
                for (int i = 0; i < trackGroups.size(); i++) {
                    Tracks.Group group = trackGroups.get(i);
                    if (group.getType() == C.TRACK_TYPE_AUDIO) {
                        if (group.isSelected()) {
                            TrackGroup mediaTrackGroup = group.getMediaTrackGroup();
                            if (mediaTrackGroup.length > 0) {
                                Format format = mediaTrackGroup.getFormat(0);
                                String trackName = trackNameProvider.getTrackName(format);
                                if (eventListener != null) {
                                    eventListener.onEvent(21, 0, 0, trackName);
                                }
                            }
                        }
                    } else if (group.getType() == C.TRACK_TYPE_TEXT && group.isSelected()) {
                        TrackGroup mediaTrackGroup = group.getMediaTrackGroup();
                        if (mediaTrackGroup.length > 0) {
                            Format format = mediaTrackGroup.getFormat(0);
                            String trackName = trackNameProvider.getTrackName(format);
                            if (eventListener != null) {
                                eventListener.onEvent(22, 0, 0, trackName);
                            }
                        }
                    }
                }
            }
            trackGroups.clear();
        }

        @Override
        public final void onPlaybackStateChanged(@Player.State int playbackState) {
            // lastState codes run 1 idle, 2 buffering, 3 ready and 5 ended (releasePlayer sets 6).
            // The matching event codes are 0, 1, 2 and 4.
            switch (playbackState) {
                //=================================================================
                case Player.STATE_IDLE:
                    // 播放閒置狀態
                    lastState = 1;
                    if(eventListener != null)
                        eventListener.onEvent(0, 0, 0, "");
                    break;
                //=================================================================
                case Player.STATE_BUFFERING:
                    // 播放時 緩衝狀態
                    lastState = 2;
                    if (eventListener != null)
                        eventListener.onEvent(1, 0, 0, "");
                    break;
                case Player.STATE_READY:
                    // 媒體資源正式準備就緒後回傳, 調整設定 track 訊息
                    lastState = 3;

                    if (player != null) {
                        // init track names
                        Tracks tracksSel = player.getCurrentTracks();
                        ArrayList<Tracks.Group> trackGroups = new ArrayList<>();
                        // The old lists are emptied and replaced, so indexes given to
                        // selectAudioTrack and selectTextTrack refer to the tracks seen in the
                        // most recent READY.
                        if (trackInfos != null) {
                            trackInfos.clear();
                            trackInfos = null;
                        }
                        if (trackList != null) {
                            trackList.clear();
                            trackList = null;
                        }
                        trackInfos = new ArrayList<>();
                        trackList = new ArrayList<>();

                        // 先統計各類型軌道數量以配置陣列
                        int audioCount = 0;
                        int videoCount = 0;
                        int textCount = 0;
                        // The first pass counts individual tracks, not groups, per type across
                        // PlayerConstant.contentTypes, so the arrays can be sized before the
                        // second pass fills them.
                        for (int contentType : PlayerConstant.contentTypes) {
                            trackGroups = new ArrayList<>();
                            for (Tracks.Group group : tracksSel.getGroups()) {
                                if (group.getType() == contentType) {
                                    trackGroups.add(group);
                                }
                            }
                            for (int groupIndex = 0; groupIndex < trackGroups.size(); groupIndex++) {
                                Tracks.Group trackGroup = trackGroups.get(groupIndex);
                                for (int j = 0; j < trackGroup.length; j++) {
                                    if (trackGroup.getType() == C.TRACK_TYPE_AUDIO) {
                                        audioCount++;
                                    } else if (trackGroup.getType() == C.TRACK_TYPE_VIDEO) {
                                        videoCount++;
                                    } else if (trackGroup.getType() == C.TRACK_TYPE_TEXT) {
                                        textCount++;
                                    }
                                }
                            }
                        }
                        // The arrays are sized from the counts. The first four take four slots per
                        // audio track, the next three four per video track, and subtitleLanguages
                        // four per text track. Example: 2 audio, 3 video and 1 text track give
                        // lengths 8, 12 and 4. trackCount, displayMode and selectedIndex then
                        // restart at 0 as the write cursors for audio, video and text.
                        audioTrackIndexes = new int[audioCount * 4];
                        videoTrackIndexes = new int[audioCount * 4];
                        subtitleTrackIndexes = new int[audioCount * 4];
                        audioLanguages = new String[audioCount * 4];
                        trackCount = 0;
                        videoBitrates = new int[videoCount * 4];
                        audioBitrates = new int[videoCount * 4];
                        frameRates = new int[videoCount * 4];
                        displayMode = 0;
                        subtitleLanguages = new String[textCount * 4];
                        selectedIndex = 0;

                        for (int contentType : PlayerConstant.contentTypes) {
                            // 過濾出符合當前類型的所有軌道群組
                            trackGroups = new ArrayList<>();
                            for (Tracks.Group group : tracksSel.getGroups()) {
                                if (group.getType() == contentType) {
                                    trackGroups.add(group);
                                }
                            }
                            // A type with no groups skips both the fill loop and the automatic
                            // subtitle pick below.
                            if (trackGroups.isEmpty()) {
                                continue;
                            }

                            for (int groupIndex = 0; groupIndex < trackGroups.size(); groupIndex++) {
                                Tracks.Group trackGroup = trackGroups.get(groupIndex);

                                for (int j = 0; j < trackGroup.length; j++) {
                                    String trackName = "";
                                    TrackInformation trackInf = null;

                                    if (trackGroup.getType() == C.TRACK_TYPE_AUDIO) {
                                        Format currentFormat = trackGroup.getTrackFormat(j);
                                        trackName = trackNameProvider.getTrackName(currentFormat);
                                        // Slot trackCount gets the channelCount in
                                        // audioTrackIndexes, the bitrate in videoTrackIndexes, the
                                        // getTrackSupport level in subtitleTrackIndexes and the
                                        // display name in audioLanguages. trackInfos grows in the
                                        // same order, so position n in each refers to the same
                                        // audio track.
                                        trackInf = new TrackInformation(trackGroup, j);
                                        trackInfos.add(trackInf);
                                        TrackInfo selectTrack = new TrackInfo(trackGroup, j);
                                        TrackInfo images[] = new TrackInfo[trackGroup.length];
                                        images[j] = selectTrack;
                                        Format track = images[j].getFormat();
                                        audioTrackIndexes[trackCount] = track.channelCount;
                                        videoTrackIndexes[trackCount] = track.bitrate;
                                        subtitleTrackIndexes[trackCount] = trackGroup.getTrackSupport(j);
                                        audioLanguages[trackCount] = trackName;
                                        trackCount++;
                                    } else if (trackGroup.getType() == C.TRACK_TYPE_VIDEO) {
                                        TrackInfo selectTrack = new TrackInfo(trackGroup, j);
                                        TrackInfo images[] = new TrackInfo[trackGroup.length];
                                        images[j] = selectTrack;

                                        Format track = images[j].getFormat();
                                        // Each video track writes its width to videoBitrates, its
                                        // height to audioBitrates and its bitrate to frameRates at
                                        // cursor displayMode, which ends as the video track count.
                                        videoBitrates[displayMode] = track.width;
                                        audioBitrates[displayMode] = track.height;
                                        frameRates[displayMode] = track.bitrate;
                                        displayMode++;
                                    } else if(trackGroup.getType() == C.TRACK_TYPE_TEXT) {
                                        trackName = trackNameProvider.getTrackName(trackGroup.getTrackFormat(j));
                                        trackInf = new TrackInformation(trackGroup, j);
                                        TrackInfo selectTrack = new TrackInfo(trackGroup, j);
                                        TrackInfo images[] = new TrackInfo[trackGroup.length];
                                        images[j] = selectTrack;
                                        Format track = images[j].getFormat();
                                        // language falls back to label. The chosen string, which
                                        // may be null, is what subtitleLanguages stores and what
                                        // the Chinese test below checks.
                                        String lang = track.language != null ? track.language : track.label;
                                        // Tracks whose string contains "zh" or "chi" in any case
                                        // go to the front, and the rest are appended. Example: en,
                                        // zh-TW, ja end as [zh-TW, en, ja]. Two Chinese tracks end
                                        // in reverse order, because the later one is inserted
                                        // ahead of the earlier.
                                        if (lang !=null && (lang.toLowerCase().contains("zh") ||
                                                lang.toLowerCase().contains("chi"))) {
                                            // 排在最前面
                                            // 將現有資料往後移
                                            trackList.add(0, trackInf);
                                            // The selectedIndex entries already stored shift one
                                            // slot right, so subtitleLanguages stays parallel to
                                            // trackList.
                                            System.arraycopy(subtitleLanguages, 0, subtitleLanguages, 1, selectedIndex);
                                            subtitleLanguages[0] = lang;
                                        } else {
                                            // 加入到列表的最後面
                                            trackList.add(trackInf);
                                            subtitleLanguages[selectedIndex] = lang;
                                        }
                                        selectedIndex++;
                                    }
                                }
                            }
                            // When no subtitle choice is recorded (volume 255), the first Chinese
                            // entry is picked automatically. This runs after each content type.
                            // Before the text type has been filled every entry is null, so only
                            // the pass after text can match, and once volume is set the later
                            // passes skip it.
                            if(volume == 255 && subtitleLanguages!= null && subtitleLanguages.length!= 0) {
                                for(int i = 0; i < subtitleLanguages.length; i++) {
                                    String text = subtitleLanguages[i];
                                    if(text!= null && (text.toLowerCase().contains("zh") || text.toLowerCase().contains("chi"))) {
                                        volume = i;
                                        // Index i addresses the same track in trackList, because
                                        // both lists were filled in the same order.
                                        selectTextTrack(volume);
                                        break;
                                    }
                                }
                            }
                        }
                        // videoHeights copies the values in videoBitrates (the widths) and
                        // videoWidths those in audioBitrates (the heights), trimmed to displayMode
                        // entries and each sorted ascending on its own.
                        videoHeights = new int[displayMode];
                        videoWidths = new int[displayMode];
                        for(int i = 0; i < displayMode; i++) {
                            videoHeights[i] = videoBitrates[i];
                            videoWidths[i] = audioBitrates[i];
                        }
                        if (displayMode > 0) {
                            Arrays.sort(videoWidths);
                            Arrays.sort(videoHeights);
                        }
                    }
                    if (eventListener != null)
                        eventListener.onEvent(2, 0, 0, "");
                    getPlaybackType();
                    break;
                //=================================================================
                case Player.STATE_ENDED:
                    // 該媒體資源 播放結束的回傳狀態
                    lastState = 5;
                    if (eventListener != null)
                        eventListener.onEvent(4, 0, 0, "");
                    break;
            }
        }
    }

    // 只保留第一個符合給定軌道群組的覆蓋項目
    public static HashMap<TrackGroup, TrackSelectionOverride> filterOverrides(
            Map<TrackGroup, TrackSelectionOverride> overrides, ArrayList<Tracks.Group> groups) {
        // Walks the groups in order and keeps only the first override found, keyed by its own
        // mediaTrackGroup. Example: groups [A, B] with an override only for B give {B}; overrides
        // for both give {A}; an empty group list gives an empty map.
        HashMap<TrackGroup, TrackSelectionOverride> filteredOverrides = new HashMap<>();
        for (int i = 0; i < groups.size(); i++) {
            TrackGroup mediaTrackGroup = groups.get(i).getMediaTrackGroup();
            TrackSelectionOverride override = overrides.get(mediaTrackGroup);
            if (override != null && filteredOverrides.isEmpty()) {
                filteredOverrides.put(override.mediaTrackGroup, override);
            }
        }
        return filteredOverrides;
    }

    /**
     * Index n selects entry n of trackInfos from the last READY pass, and 255 clears audio
     * overrides so the selector chooses by itself. Indexes above getMaxTrackIndex(AUDIO) are
     * ignored, and negative values other than 255 match neither branch and change nothing. Audio
     * is re-enabled in both branches, and brightness records the choice so selectVideoTrack can
     * reapply it.
     */
    public final void selectAudioTrack(int selectIndex) {
        if (player == null) {
            return;
        }
        if (selectIndex > getMaxTrackIndex(C.TRACK_TYPE_AUDIO) && selectIndex != 255) {
            return;
        }

        TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
        if (selectIndex < trackInfos.size() && selectIndex >= 0) {
            TrackInformation trackInformation = trackInfos.get(selectIndex);
            TrackGroup trackGroup = trackInformation.group.getMediaTrackGroup();
            // setOverrideForType replaces any earlier audio override rather than adding a second
            // one.
            player.setTrackSelectionParameters(
                    trackSelectionParameters
                            .buildUpon()
                            .setOverrideForType(
                                    new TrackSelectionOverride(
                                            trackGroup, ImmutableList.of(trackInformation.trackIndex)))
                            .setTrackTypeDisabled(trackInformation.group.getType(), /* disabled= */ false)
                            .build());
            // 紀錄當前的 audio track selection
            brightness = selectIndex;
        } else if (selectIndex == 255) {
            // 清除覆蓋，回到預設選擇
            player.setTrackSelectionParameters(
                    trackSelectionParameters
                            .buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, /* disabled= */ false)
                            .build());
            brightness = 255;
        }
    }

    /**
     * Returns the track index inside the first video group taken from its override. It returns 255
     * when there is no player, no video group or no override for that group. An override on a
     * later video group also gives 255, because the lookup uses group 0.
     */
    public final int getSelectedVideoTrack() {
        if (player == null) {
            return 255;
        }
        Tracks tracksSel = player.getCurrentTracks();
        ArrayList<Tracks.Group> trackGroups = new ArrayList<>();
        for (Tracks.Group group : tracksSel.getGroups()) {
            if (group.getType() == C.TRACK_TYPE_VIDEO) {
                trackGroups.add(group);
            }
        }
        if (trackGroups.isEmpty()) {
            return 255;
        }
        for (int index = 0; index < trackGroups.size(); index++) {
            Tracks.Group group = trackGroups.get(index);
        }
        Map<TrackGroup, TrackSelectionOverride> overrides =
                player.getTrackSelectionParameters().overrides;
        HashMap<TrackGroup, TrackSelectionOverride> filteredOverrides = filterOverrides(overrides, trackGroups);
        if (filteredOverrides.size() > 0) {
            TrackSelectionOverride override = filteredOverrides.get(trackGroups.get(0).getMediaTrackGroup());
            if (override != null) {
                // Only the first index of the override is reported.
                return override.trackIndices.get(0);
            }
        } else {
            return 255;
        }
        return 255;
    }

    /**
     * Works only on the first video group of the current tracks and does not change whether video
     * is enabled. 255 adds no explicit video track after the clear below.
     */
    public final void selectVideoTrack(int selectIndex) {
        if (player == null) {
            return;
        }
        Tracks tracksSel = player.getCurrentTracks();
        ArrayList<Tracks.Group> video_trackGroups = new ArrayList<>();
        // getMaxTrackIndex counts tracks across every video group, so this pre-check is looser
        // than the per-group range check further down.
        if (selectIndex > getMaxTrackIndex(C.TRACK_TYPE_VIDEO) && selectIndex != 255) {
            return;
        }
        for (Tracks.Group group : tracksSel.getGroups()) {
            if (group.getType() == C.TRACK_TYPE_VIDEO) {
                video_trackGroups.add(group);
                break;
            }
        }

        if (video_trackGroups.isEmpty()) {
            return;
        }
        TrackGroup trackGroup_v = null;
        for (int index = 0; index < video_trackGroups.size(); index++) {
            Tracks.Group group = video_trackGroups.get(index);
            switch (group.getType()) {
                case C.TRACK_TYPE_VIDEO: {
                    TrackInfo indicators[] = new TrackInfo[group.length];
                    for (int j = 0; j < indicators.length; j++) {
                        TrackInfo selectTrack = new TrackInfo(group, j);
                        indicators[j] = selectTrack;
                    }
                    // trackGroup_v is the media track group of that first video group, and it
                    // becomes the target of the new override.
                    trackGroup_v = indicators[0].group.getMediaTrackGroup();
                }
                break;
            }
        }
        if(trackGroup_v == null) {
            return;
        }

        // 取得目前影片群組的覆蓋設定後清除
        Map<TrackGroup, TrackSelectionOverride> baseOverrides =
                player.getTrackSelectionParameters().overrides;

        // Whatever the filter finds is emptied at once, so the map ends holding at most the single
        // override put below.
        HashMap<TrackGroup, TrackSelectionOverride> overridesToApply =
                new HashMap<>(filterOverrides(baseOverrides, video_trackGroups));
        if (overridesToApply.size() > 0) {
            overridesToApply.clear();
        }

        // Indexes outside the first group are rejected. Example: a group of 3 tracks accepts 0, 1,
        // 2 or 255.
        if (selectIndex != 255 && (selectIndex < 0 || selectIndex >= trackGroup_v.length)) {
            return;
        }
        if (selectIndex != 255) {
            // 維持單一影片軌道為優先選定項
            overridesToApply.put(trackGroup_v, new TrackSelectionOverride(
                    trackGroup_v, ImmutableList.of(selectIndex)));
        }
        // 執行 build out selection parameter
        TrackSelectionParameters.Builder build = player.getTrackSelectionParameters().buildUpon();
        // The single value maxBitrate caps both width and height. Overrides of the type at
        // position 2 of PlayerConstant.contentTypes are cleared before the new override, if any,
        // is added.
        build.setMaxVideoSize(maxBitrate, maxBitrate);
        build.clearOverridesOfType(PlayerConstant.contentTypes.get(2));
        for (TrackSelectionOverride override : overridesToApply.values()) {
                    build.addOverride(override);
        }
        // The parameters come from the player's current parameters.
        player.setTrackSelectionParameters(build.build());
        // Reapplying brightness keeps the audio override, or clears audio overrides when it is 255.
        selectAudioTrack(brightness);
    }

    /**
     * Index n selects entry n of trackList, where Chinese tracks come first, and 255 clears text
     * overrides. Text is re-enabled in both branches. volume records the choice, and any value
     * other than 255 also blocks the automatic Chinese pick on the next READY.
     */
    public final void selectTextTrack(int selectIndex) {
        if (player == null) {
            return;
        }
        if (selectIndex > getMaxTrackIndex(C.TRACK_TYPE_TEXT) && selectIndex != 255) {
            return;
        }
        TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
        if (selectIndex < trackList.size() && selectIndex >= 0) {
            TrackInformation trackInformation = trackList.get(selectIndex);
            TrackGroup trackGroup = trackInformation.group.getMediaTrackGroup();
            player.setTrackSelectionParameters(
                    trackSelectionParameters
                            .buildUpon()
                            .setOverrideForType(
                                    new TrackSelectionOverride(
                                            trackGroup, ImmutableList.of(trackInformation.trackIndex)))
                            .setTrackTypeDisabled(trackInformation.group.getType(), /* disabled= */ false)
                            .build());
            // 紀錄當前的 subtitle track selection
            volume = selectIndex;
        } else if(selectIndex == 255) {
            // 清除覆蓋，回到預設選擇
            player.setTrackSelectionParameters(
                    trackSelectionParameters
                            .buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, /* disabled= */ false)
                            .build());
            volume = 255;
        }
    }

    // 回傳指定類型軌道的最大索引 (沒有軌道時為 0)
    public final int getMaxTrackIndex(int trackType) {
        // Counts every track in every group of each type. Example: audio groups of 3 and 2 tracks
        // return 4. A type with one track and a type with none both return 0, so the value alone
        // does not tell them apart, and no player also returns 0.
        if (player == null) {
            return 0;
        }
        Tracks tracksSel = player.getCurrentTracks();
        int videoCount = 0;
        int audioCount = 0;
        int textCount = 0;
        for (int contentType : PlayerConstant.contentTypes) {
            ArrayList<Tracks.Group> trackGroups = new ArrayList<>();
            for (Tracks.Group group : tracksSel.getGroups()) {
                if (group.getType() == contentType) {
                    trackGroups.add(group);
                }
            }
            for (int groupIndex = 0; groupIndex < trackGroups.size(); groupIndex++) {
                Tracks.Group trackGroup = trackGroups.get(groupIndex);
                for (int j = 0; j < trackGroup.length; j++) {
                    if (contentType == C.TRACK_TYPE_VIDEO) {
                        videoCount++;
                    } else if (contentType == C.TRACK_TYPE_AUDIO) {
                        audioCount++;
                    } else if (contentType == C.TRACK_TYPE_TEXT) {
                        textCount++;
                    }
                }
            }
        }
        if (trackType == C.TRACK_TYPE_VIDEO) {
            if (videoCount > 0) {
                return videoCount - 1;
            }
            return 0;
        }
        if (trackType == C.TRACK_TYPE_AUDIO) {
            if (audioCount > 0) {
                return audioCount - 1;
            }
            return 0;
        }
        if (trackType == C.TRACK_TYPE_TEXT && textCount > 0) {
            return textCount - 1;
        }
        return 0;
    }

    // 檢查參數並啟動背景播放執行緒；回傳 0 為成功，負值為錯誤
    public final int setupPlayer(PlayerAPI.PlayerParameters parameters) {
        // Return codes: -3 hardware unsupported, -2 no activity, -1 invalid parameters, -4 video
        // info database unavailable, 0 started. Invalid means no url, a stream type (height)
        // outside 0..2, a negative mediaIndex, no surface view, or a license or key server URL
        // without its token.
        boolean supported = HardwareCapCheck.isAvcHighProfileSupported();
        HardwareCapCheck.checkHevcSupport();
        if (!supported) {
            return -3;
        }
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            return -2;
        }
        // A null videoId and every failed range check fall through to the -1 at the end.
        if (parameters.videoId != null) {
            int type = parameters.height;
            if (type >= 0 && type <= 2 && parameters.mediaIndex >= 0 && parameters.surfaceView != null) {
                String licenseUrl = parameters.drmLicenseUrl;
                if (licenseUrl != null && parameters.drmRequestToken == null) {
                    return -1;
                }
                String serverUrl = parameters.keyServerUrl;
                if (serverUrl != null && parameters.keyServerToken == null) {
                    return -1;
                }
                // The DRM and key server fields are stored before the database check, so a -4
                // return still leaves them overwritten.
                this.licenseUrl = licenseUrl;
                drmRequestToken = parameters.drmRequestToken;
                drmUrl = serverUrl;
                keyServerToken = parameters.keyServerToken;
                useEncryptedCache = false;
                if (VideoInfoDatabase.getInstance(currentActivity) == null) {
                    return -4;
                }
                url = parameters.videoId;
                title = parameters.title;
                this.surfaceView = parameters.surfaceView;
                if (parameters.subtitleView != null) {
                    // A null subtitleView keeps any view set by an earlier call.
                    subtitleView = parameters.subtitleView;
                }
                if (!useEncryptedCache) {
                    Context context = this.activity;
                    CacheDataSource.Factory factory;
                    // The factory is built once per process under the DownloadUtil.class lock and
                    // then shared by every player. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache
                    // when reading from it fails, and the null write sink makes the cache
                    // read-only.
                    synchronized (DownloadUtil.class) {
                        if (DownloadUtil.cacheDataSourceFactory == null) {
                            Context applicationContext = context.getApplicationContext();
                            DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext,
                                    DownloadUtil.getHttpDataSourceFactory(applicationContext));
                            Cache cache = DownloadUtil.getDownloadCache(applicationContext);
                            DownloadUtil.cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache)
                                    .setUpstreamDataSourceFactory(upstreamFactory).setCacheWriteDataSinkFactory(null)
                                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                        }
                        factory = DownloadUtil.cacheDataSourceFactory;
                    }
                    this.cacheFactory = factory;
                } else {
                    Context context = this.activity;
                    CacheDataSource.Factory factory;
                    synchronized (DownloadUtil.class) {
                        // The offline factory reads cached data through AesFileDataSourceFactory
                        // with the key stored in VideoInfoDatabase, and looks entries up with the
                        // default cache key. Like the online factory, it is built once under the
                        // lock and then reused.
                        if (DownloadUtil.offlineCacheDataSourceFactory == null) {
                            Context applicationContext = context.getApplicationContext();
                            DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext,
                                    DownloadUtil.getHttpDataSourceFactory(applicationContext));
                            if (DownloadUtil.videoInfoDatabase == null) {
                                DownloadUtil.videoInfoDatabase = VideoInfoDatabase.getInstance(applicationContext);
                            }
                            Cache cache = DownloadUtil.getDownloadCache(applicationContext);
                            String key = DownloadUtil.videoInfoDatabase.getVideoEncryptKey();
                            DownloadUtil.offlineCacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache)
                                    .setCacheKeyFactory(CacheKeyFactory.DEFAULT).setUpstreamDataSourceFactory(upstreamFactory)
                                    .setCacheWriteDataSinkFactory(null)
                                    .setCacheReadDataSourceFactory(new AesFileDataSourceFactory(key))
                                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                        }
                        factory = DownloadUtil.offlineCacheDataSourceFactory;
                    }
                    this.cacheFactory = factory;
                }
                // bufferState holds the stream type that initPlayer switches on.
                bufferState = parameters.height;
                playbackOption = parameters.playbackOption;
                parameters.videoId.toLowerCase().contains("://");
                // releasePlayer later stores getPlayWhenReady back into isReady, so the value set
                // here is the initial play-when-ready state.
                isReady = true;
                this.startItemIndex = -1;
                // C.TIME_UNSET with startItemIndex -1 means start from the default position; a
                // start position of 0 or less leaves it unset. muted makes initPlayer seek to it.
                positionMs = C.TIME_UNSET;
                long startPositionMs = parameters.position;
                if (startPositionMs > 0) {
                    positionMs = startPositionMs;
                    muted = true;
                }
                // The background thread starts last, after every field above is set. Thread.start
                // makes those writes visible to the new thread.
                backgroundProc = new Background_Proc();
                backgroundProc.start();
                return 0;
            }
        }
        return -1;
    }

    // 保存目前播放位置與選軌設定後釋放播放器
    public final void releasePlayer() {
        // The stall checker is disarmed first, even when there is no player, so no pending tick
        // runs against a released instance.
        released = false;
        retryCount = 0;
        lastPositionMs = -1;
        handler.removeCallbacks(progressChecker);
        if (player != null) {
            // The selection parameters, play-when-ready flag, media item index and content
            // position (clamped to at least 0) go into the same fields setupPlayer fills for the
            // start state.
            trackSelectionParams = player.getTrackSelectionParameters();
            if (player != null) {
                isReady = player.getPlayWhenReady();
                startItemIndex = player.getCurrentMediaItemIndex();
                positionMs = Math.max(0, player.getContentPosition());
            }
            // The surface is detached before release, and the field is nulled so later calls see
            // no player and return early.
            player.setVideoSurface(null);
            player.release();
            player = null;
            trackGroups.clear();
            trackGroups = null;
            // Event 5 and lastState 6 mark the release. Neither is sent when there was no player
            // to release.
            if (eventListener != null) {
                eventListener.onEvent(5, 0, 0, "");
            }
            lastState = 6;
        }
    }

    // 每秒檢查播放位置是否有前進
    public final Runnable progressChecker = new Runnable() {
        // Each tick either ends the chain or checks the position. The chain ends, with the counter
        // reset and nothing reposted, when it is not armed, there is no player or the player is
        // not playing. Otherwise the tick compares the position with the previous one and reposts
        // itself one second later.
        @Override
        public void run() {
            if(!released || player == null || !player.isPlaying()) {
                retryCount = 0;
                return;
            }
            long currentPosition = player.getCurrentPosition();
            // A move under 50 ms counts as one stalled second. Example: 12000 then 12020 ms
            // increments retryCount, while 12000 then 13000 ms resets it. A baseline of -1 skips
            // the comparison for that tick.
            if (lastPositionMs != -1 && Math.abs(currentPosition - lastPositionMs) < 50) {
                // 播放時間沒有前進，累計停滯秒數
                retryCount++;
                Log.w(logTag, "[播放位置未推進] 播放中但位置停滯: " + retryCount + " 秒 (位置: " + currentPosition + " ms)");
                // Once maxRetries consecutive stalls have been counted, the report goes out and
                // the counter restarts. A lasting stall is therefore reported again every
                // maxRetries ticks.
                if (retryCount >= maxRetries) {
                    // 判斷不進以後丟出錯誤
                    Log.e(logTag, "播放器位置停滯超過 5 秒，回報 ERROR_UI_PROGRESS_STUCK");
                    int playbackState = player.getPlaybackState();
                    long bufferedMs = player.getTotalBufferedDuration();
                    long bitrateBps = -1;
                    if (bandwidthMeter != null) {
                        bitrateBps = bandwidthMeter.getBitrateEstimate();
                    }
                    // Example: state 3, position 12020 ms, 3400 ms buffered and no meter give
                    // "[播放位置未推進]狀態3|位置12.0s|緩衝3s|位元率-1.0Mbps". Buffered seconds use integer
                    // division.
                    String errDetail = "[播放位置未推進]" +
                            "狀態" + playbackState + // e.g. 3 (Ready) or 2 (Buffering)
                            "|位置" + String.format(Locale.US, "%.1fs", (currentPosition / 1000.0)) +     // 當前播放時間
                            "|緩衝" + String.format(Locale.US, "%ds", (bufferedMs / 1000)) +  // 目前緩衝總時間
                            "|位元率" + String.format(Locale.US, "%.1fMbps",
                            (bitrateBps > 0 ? bitrateBps / 1_000_000.0 : -1.0));

                    Log.e(logTag, errDetail);

                    // Event 1002 carries only the detail text, with both numeric arguments 0.
                    if(eventListener!= null) eventListener.onEvent(1002,
                            0,
                            0,
                            errDetail);
                    retryCount = 0;
                }
            } else {
                retryCount = 0;
            }
            // The baseline is updated on stalled and moving ticks alike, so each comparison spans
            // exactly one tick.
            lastPositionMs = currentPosition;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Set from cx by the constructor. setupPlayer returns -2 when it is null and otherwise uses it
     * for the database lookup and the cache factories.
     */
    public Activity activity = null;
}
