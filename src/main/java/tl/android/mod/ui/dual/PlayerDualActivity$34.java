/*
 * Plays the trailer for content on click. It logs an analytics event with the VOD title when vod
 * is set, marks the activity as in trial mode, and hands the content to checkAgeRestriction.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import com.norvato.TLHWPlayer;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Content;

class PlayerDualActivity$34 implements View.OnClickListener {
    public final Content content;
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$34(PlayerDualActivity playerActivity, Content content) {
        this.playerActivity = playerActivity;
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        if (this.playerActivity.vod != null) {
            AnalyticsHelper.logEvent(this.playerActivity.activity, "MOD一般事件", this.playerActivity.getAnalyticsLabel(), "播放預告片", this.playerActivity.vod.getMetadata().getTitle());
        }
        // isTrial is set before the age check runs; the player call between them is skipped when
        // no player exists.
        this.playerActivity.isTrial = true;
        TLHWPlayer player = this.playerActivity.player;
        if (player != null) {
            player.H();
        }
        this.playerActivity.checkAgeRestriction(this.content);
    }
}
