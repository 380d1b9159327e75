/*
 * Track listener that records which video, audio and subtitle options the player found, then shows
 * or hides the quality, language and subtitle views to match.
 */
package tl.android.mod.ui;

import android.view.View;

import com.norvato.TLHWPlayer;

final class PlayerActivity$23 implements TLHWPlayer.OnTrackPrepareListener {
    public final PlayerActivity activity;

    public PlayerActivity$23(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrackPrepared(boolean video, boolean audio, boolean subtitle) {
        activity.hasTrackOptions = video;
        activity.hasAudioOptions = audio;
        activity.hasSubtitleOptions = subtitle;

        activity.mBtnQuality.setVisibility(activity.hasTrackOptions ? View.VISIBLE : View.GONE);
        // The language button serves both audio and subtitle choices, so either flag makes it
        // visible.
        activity.mBtnLanguage.setVisibility(activity.hasAudioOptions || activity.hasSubtitleOptions ? View.VISIBLE : View.GONE);
        activity.subtitleViewFrame.setVisibility(activity.hasSubtitleOptions ? View.VISIBLE : View.GONE);
    }
}
