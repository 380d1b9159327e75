/*
 * Pre-roll listener that resumes playback setup after the ad. Starting the ad video and failing to
 * load it both call updateTitleViews and then showResumeDialog; a mid-roll pause is ignored.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.PreRollViewLinstener;

class PlayerDualActivity$37$6 implements PreRollViewLinstener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$6(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onStartPlayVideo() {
        this.parent.activity.updateTitleViews();
        this.parent.activity.showResumeDialog();
    }

    @Override
    public final void onFailedToPreRollAd() {
        this.parent.activity.updateTitleViews();
        this.parent.activity.showResumeDialog();
    }

    @Override
    public final void onMidRollPlayStartContentPause() {
    }
}
