package tl.android.mod.ui.dual;

import android.view.View;

/**
 * Sets mPlayerMode to 1 before the controls are refreshed. It then hides the cast mask if shown and
 * starts playback.
 */
class ChannelDetailDualActivity$62$1 implements Runnable {
    public final ChannelDetailDualActivity$62 outer;

    public ChannelDetailDualActivity$62$1(ChannelDetailDualActivity$62 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.activity.mPlayerMode = 1;
        this.outer.activity.updateControlsForMode();
        View castMask = this.outer.activity.mCastMaskView;
        if (castMask.isShown()) {
            castMask.setVisibility(View.GONE);
        }
        this.outer.activity.mPlayer.resumePlay();
    }
}
