/*
 * Starts full playback of the activity's current content on click. When vod is set, it first logs
 * an analytics event labelled with the playback button's text and the VOD title. isTrial is
 * cleared before requestContentPlayback, so the request is not made as a trial.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;

class PlayerDualActivity$33 implements View.OnClickListener {
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$33(PlayerDualActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onClick(View v) {
        Objects.toString(this.playerActivity.content);
        if (this.playerActivity.vod != null) {
            AnalyticsHelper.logEvent(this.playerActivity.activity, "MOD一般事件", this.playerActivity.getAnalyticsLabel(), this.playerActivity.mPlaybackText.getText().toString(), this.playerActivity.vod.getMetadata().getTitle());
        }
        this.playerActivity.isTrial = false;
        this.playerActivity.requestContentPlayback(this.playerActivity.content);
    }
}
