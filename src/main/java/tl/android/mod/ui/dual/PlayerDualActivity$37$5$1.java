/*
 * Pre-roll ad listener set from PlayerDualActivity$37$5. Whether the ad starts its video or fails
 * to load, the titles are refreshed and the resume dialog is shown, so playback setup continues
 * either way. Mid-roll pauses are ignored.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.PreRollViewLinstener;

class PlayerDualActivity$37$5$1 implements PreRollViewLinstener {
    public final PlayerDualActivity$37$5 parent;

    public PlayerDualActivity$37$5$1(PlayerDualActivity$37$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void onStartPlayVideo() {
        this.parent.parent.activity.updateTitleViews();
        this.parent.parent.activity.showResumeDialog();
    }

    @Override
    public final void onFailedToPreRollAd() {
        this.parent.parent.activity.updateTitleViews();
        this.parent.parent.activity.showResumeDialog();
    }

    @Override
    public final void onMidRollPlayStartContentPause() {
    }
}
