package tl.android.mod.ui;

import android.view.View;

import com.norvato.TLHWPlayer;

final class PlayerActivity$29 implements TLHWPlayer.OnTrackPrepareListener {
    public final PlayerActivity activity;

    public PlayerActivity$29(PlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Same rules as $23: quality needs video tracks, language needs audio or subtitles, and the
     * subtitle frame needs subtitles.
     */
    @Override
    public void onTrackPrepared(boolean video, boolean audio, boolean subtitle) {
        activity.hasTrackOptions = video;
        activity.hasAudioOptions = audio;
        activity.hasSubtitleOptions = subtitle;

        activity.mBtnQuality.setVisibility(activity.hasTrackOptions ? View.VISIBLE : View.GONE);
        activity.mBtnLanguage.setVisibility(activity.hasAudioOptions || activity.hasSubtitleOptions ? View.VISIBLE : View.GONE);
        activity.subtitleViewFrame.setVisibility(activity.hasSubtitleOptions ? View.VISIBLE : View.GONE);
    }
}
