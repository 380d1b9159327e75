/*
 * Event callback that the base library calls with numeric codes; startPlay installs it as
 * eventListener. Code 2 copies track data from base fields into the player's own arrays: video
 * heights and bitrates, audio languages and support flags, and subtitle languages. It then starts
 * the progress ticker, reports the duration, resizes the view, and on the first prepare restores
 * the saved resolution and subtitle choice. Codes 4 and 5 notify the prepared listener and re-arm
 * firstPrepare. Code 4 also checks 4K AVC support, code 5 stops display tracking, and code 20
 * recomputes aspectRatio. Afterwards playbackEnded is set for codes -1, 2–5 and 20 and cleared for
 * all others.
 */
package com.norvato;

import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import cht.tle32.tlhwplayerv4lib.PlayerConstant;

import java.util.HashMap;

import tl.android.mod.App;
import tl.android.mod.R;
import tl.android.mod.menu.util.Alert;

class TLHWPlayer$9 implements PlayerConstant.TLHWPlayerIFEvent {
    public final TLHWPlayer tlhwPlayer;

    public TLHWPlayer$9(TLHWPlayer player) {
        this.tlhwPlayer = player;
    }

    @Override
    public final void onEvent(int iEvent, int data1, int data2, String data3) {
        Log.d("Orvin", "event:" + iEvent + ",data1:" + data1 + ",data2:" + data2 + ",data3:0,data4:0,error:" + data3);
        switch (iEvent) {
            case 1: {
                TLHWPlayer.OnPreparedCompleteListener listener = this.tlhwPlayer.preparedListener;
                break;
            }
            case 2: {
                TLHWPlayer.OnTrackPrepareListener trackListener = this.tlhwPlayer.trackPrepareListener;
                if (trackListener != null) {
                    // The three flags are displayMode > 1, trackCount > 1 and selectedIndex > 0.
                    // They are computed from base counts before any arrays are rebuilt.
                    trackListener.onTrackPrepared(this.tlhwPlayer.displayMode > 1, this.tlhwPlayer.trackCount > 1, this.tlhwPlayer.selectedIndex > 0);
                }
                int videoCount = this.tlhwPlayer.displayMode;
                this.tlhwPlayer.videoTrackCount = videoCount;
                this.tlhwPlayer.videoHeights = null;
                this.tlhwPlayer.videoBitrates = null;
                int[] videoIds = new int[videoCount];
                this.tlhwPlayer.videoHeights = new int[videoCount];
                this.tlhwPlayer.videoBitrates = new int[videoCount];
                // The copy runs only when all three base arrays exist. Otherwise videoHeights and
                // videoBitrates stay zero-filled at length displayMode. Each base array must hold
                // at least displayMode entries, or arraycopy throws. The cast reaches the
                // inherited videoBitrates field, which this class's own field of the same name
                // hides.
                if (((cht.tle32.tlhwplayerv4lib.PlayerBase) this.tlhwPlayer).videoBitrates != null && this.tlhwPlayer.audioBitrates != null && this.tlhwPlayer.frameRates != null) {
                    System.arraycopy(((cht.tle32.tlhwplayerv4lib.PlayerBase) this.tlhwPlayer).videoBitrates, 0, videoIds, 0, videoCount);
                    System.arraycopy(this.tlhwPlayer.audioBitrates, 0, this.tlhwPlayer.videoHeights, 0, this.tlhwPlayer.displayMode);
                    System.arraycopy(this.tlhwPlayer.frameRates, 0, this.tlhwPlayer.videoBitrates, 0, this.tlhwPlayer.displayMode);
                }
                // After onStop or onDestroy has set isReleased, audio state is emptied instead of
                // read from the base.
                if (this.tlhwPlayer.isReleased) {
                    this.tlhwPlayer.audioTrackCount = 0;
                    this.tlhwPlayer.audioLanguages = new String[0];
                    this.tlhwPlayer.audioSupportFlags = new int[0];
                } else {
                    // The labeled block lets either failure below jump past the remaining audio
                    // parsing while the subtitle step still runs.
                    readAudioInfo:
                    {
                        int audioCount;
                        try {
                            audioCount = this.tlhwPlayer.trackCount;
                            this.tlhwPlayer.audioTrackCount = audioCount;
                        } catch (RuntimeException e) {
                            Log.w("TLHWPlayer", "GetAudioCount failed during lifecycle transition", e);
                            this.tlhwPlayer.audioTrackCount = 0;
                            break readAudioInfo;
                        }
                        // With zero tracks the arrays are empty rather than null, so getAudioNames
                        // builds an empty list.
                        if (audioCount <= 0) {
                            this.tlhwPlayer.audioLanguages = new String[0];
                            this.tlhwPlayer.audioSupportFlags = new int[0];
                        } else {
                            this.tlhwPlayer.audioLanguages = null;
                            int[] audioChannelCounts = new int[audioCount];
                            this.tlhwPlayer.audioLanguages = new String[audioCount];
                            int[] audioSampleRates = new int[audioCount];
                            this.tlhwPlayer.audioSupportFlags = new int[audioCount];
                            try {
                                System.arraycopy(((cht.tle32.tlhwplayerv4lib.PlayerBase) this.tlhwPlayer).audioLanguages, 0, this.tlhwPlayer.audioLanguages, 0, audioCount);
                                System.arraycopy(this.tlhwPlayer.audioTrackIndexes, 0, audioChannelCounts, 0, this.tlhwPlayer.trackCount);
                                System.arraycopy(this.tlhwPlayer.videoTrackIndexes, 0, audioSampleRates, 0, this.tlhwPlayer.trackCount);
                                System.arraycopy(this.tlhwPlayer.subtitleTrackIndexes, 0, this.tlhwPlayer.audioSupportFlags, 0, this.tlhwPlayer.trackCount);
                            } catch (RuntimeException e) {
                                Log.w("TLHWPlayer", "GetAudioInfo failed during lifecycle transition", e);
                                this.tlhwPlayer.audioTrackCount = 0;
                                this.tlhwPlayer.audioLanguages = new String[0];
                                this.tlhwPlayer.audioSupportFlags = new int[0];
                                break readAudioInfo;
                            }
                            if (this.tlhwPlayer.audioLanguages != null && this.tlhwPlayer.audioTrackCount > 0) {
                                for (int i = 0; i < this.tlhwPlayer.audioTrackCount; i++) {
                                    if (!TextUtils.isEmpty(this.tlhwPlayer.audioLanguages[i])) {
                                        // Keeps only the text before the first "、" in each
                                        // language entry; for example "a、b" becomes "a". Empty
                                        // entries are left as they are.
                                        String[] parts = this.tlhwPlayer.audioLanguages[i].split("、");
                                        this.tlhwPlayer.audioLanguages[i] = parts[0];
                                    }
                                }
                            }
                        }
                    }
                }
                // selectedIndex gives the subtitle count. If the base array is missing, the new
                // array stays filled with nulls. arraycopy throws if the base array is shorter
                // than selectedIndex.
                int subtitleCount = this.tlhwPlayer.selectedIndex;
                this.tlhwPlayer.subtitleTrackCount = subtitleCount;
                this.tlhwPlayer.subtitleLanguages = null;
                this.tlhwPlayer.subtitleLanguages = new String[subtitleCount];
                if (((cht.tle32.tlhwplayerv4lib.PlayerBase) this.tlhwPlayer).subtitleLanguages != null) {
                    System.arraycopy(((cht.tle32.tlhwplayerv4lib.PlayerBase) this.tlhwPlayer).subtitleLanguages, 0, this.tlhwPlayer.subtitleLanguages, 0, subtitleCount);
                }
                if (this.tlhwPlayer.handler != null) {
                    // The progress loop starts after one second and then re-posts itself every 250
                    // ms through progressTicker.
                    this.tlhwPlayer.handler.postDelayed(this.tlhwPlayer.progressTicker, 1000L);
                }
                if (this.tlhwPlayer.preparedListener != null) {
                    // The duration passed on is whole seconds × 1000.
                    this.tlhwPlayer.preparedListener.onCompleted(this.tlhwPlayer.getDurationMs());
                }
                HashMap screenDimensions = App.cache;
                this.tlhwPlayer.adjustLayoutToDisplay(this.tlhwPlayer.fitToScreen);
                // Runs only on the first track event after startPlay or after event 4 or 5. It
                // refreshes the cap, selects automatic, and then looks for the saved height.
                if (this.tlhwPlayer.firstPrepare) {
                    TLHWPlayer.updateMaxResolution(this.tlhwPlayer);
                    int maxResolution = this.tlhwPlayer.maxResolution;
                    this.tlhwPlayer.switchToIndex(255);
                    // Reselect the previously chosen resolution, falling back to automatic
                    try {
                        int count = this.tlhwPlayer.displayMode;
                        int index = 255;
                        // Example: with heights {480, 720, 1080} and the tag "720", the loop stops
                        // at index 1. With the tag "2160" the loop reaches count, falls back to
                        // 255, and the tag is reset to autoLabel.
                        if (!this.tlhwPlayer.resolutionTag.equals(TLHWPlayer.autoLabel)) {
                            index = 0;
                            while (index < count && !this.tlhwPlayer.resolutionTag.equals(Integer.toString(this.tlhwPlayer.videoHeights[index]))) {
                                index++;
                            }
                            if (index >= count) {
                                index = 255;
                            }
                            if (index == 255) {
                                this.tlhwPlayer.resolutionTag = TLHWPlayer.autoLabel;
                            }
                        }
                        this.tlhwPlayer.switchToIndex(index);
                    } catch (Exception e) {
                    }
                    TLHWPlayer player = this.tlhwPlayer;
                    // Resets subtitle styling to the user defaults. If no subtitle has been chosen
                    // yet (-1), the base's volume value becomes both the current and the default
                    // subtitle index before it is applied.
                    if (player.selectedIndex > 0) {
                        player.subtitleView.setApplyEmbeddedStyles(false);
                        player.subtitleView.setUserDefaultStyle();
                        player.subtitleView.setUserDefaultTextSize();
                        if (player.subtitleIndex == -1) {
                            player.subtitleIndex = player.defaultSubtitleIndex = player.volume;
                        }
                        player.applySubtitleTrack();
                    }
                    this.tlhwPlayer.firstPrepare = false;
                }
                break;
            }
            case 4: {
                if (this.tlhwPlayer.preparedListener != null) {
                    this.tlhwPlayer.preparedListener.onStop();
                }
                // Re-arming firstPrepare makes the next track event restore the resolution and
                // subtitle selections again.
                this.tlhwPlayer.firstPrepare = true;
                // For data1 values 2 or 3, the codec error alert appears when the AVC decoder
                // cannot handle 3840×2160 at 30 fps, or when the decoder query itself fails.
                if (data1 == 2 || data1 == 3) {
                    boolean supported;
                    try {
                        supported = MediaCodecUtil.getDecoderInfo("video/avc", false, false).isVideoSizeAndRateSupportedV21(3840, 2160, 30.0);
                    } catch (MediaCodecUtil.DecoderQueryException e) {
                        e.printStackTrace();
                        supported = false;
                    }
                    if (!supported) {
                        Alert.show(this.tlhwPlayer.context, R.string.codec_error_code);
                    }
                }
                break;
            }
            case 5: {
                if (this.tlhwPlayer.preparedListener != null) {
                    this.tlhwPlayer.preparedListener.onPrepared();
                }
                this.tlhwPlayer.firstPrepare = true;
                DisplayManager displayManager = this.tlhwPlayer.displayManager;
                if (displayManager != null) {
                    DisplayManager.DisplayListener displayListener = this.tlhwPlayer.displayListener;
                    if (displayListener != null) {
                        // Stops display tracking registered by startPlay.
                        displayManager.unregisterDisplayListener(displayListener);
                    }
                }
                break;
            }
            case 20: {
                ExoPlayer exoPlayer = this.tlhwPlayer.player;
                Format videoFormat;
                float pixelWidthHeightRatio;
                // ratio = data1 × pixel ratio / data2. For example, 1920, 1080 and a pixel ratio
                // of 1.0 give about 1.778. Without a player or video format the pixel ratio is 0,
                // so ratio is 0 and is not stored. A zero data1 or data2 gives 1.0.
                if (exoPlayer != null && (videoFormat = exoPlayer.getVideoFormat()) != null) {
                    pixelWidthHeightRatio = videoFormat.pixelWidthHeightRatio;
                } else {
                    pixelWidthHeightRatio = 0.0F;
                }
                float ratio;
                if (data2 != 0 && data1 != 0) {
                    ratio = data1 * pixelWidthHeightRatio / data2;
                } else {
                    ratio = 1.0F;
                }
                // Only positive, changed values are stored. adjustPlayerLayout returns early while
                // aspectRatio is still 0.
                if (!(ratio <= 0.0F) && this.tlhwPlayer.aspectRatio != ratio) {
                    this.tlhwPlayer.aspectRatio = ratio;
                }
                break;
            }
        }
        switch (iEvent) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 20:
                this.tlhwPlayer.playbackEnded = true;
                return;
            default:
                this.tlhwPlayer.playbackEnded = false;
                return;
        }
    }
}
