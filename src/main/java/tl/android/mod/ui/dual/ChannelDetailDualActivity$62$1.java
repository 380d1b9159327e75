package tl.android.mod.ui.dual;

import android.view.View;

/**
 * Sets mPlayerMode to 1 before the controls are refreshed. It then hides the cast mask if shown and
 * starts playback.
 */
class ChannelDetailDualActivity$62$1 implements Runnable {
    public final ChannelDetailDualActivity$62 activity;

    public ChannelDetailDualActivity$62$1(ChannelDetailDualActivity$62 outer) {
        this.activity = outer;
    }

    @Override
    public final void run() {
        this.activity.this$0.mPlayerMode = 1;
        this.activity.this$0.updateControlsForMode();
        View castMask = this.activity.this$0.mCastMaskView;
        if (castMask.isShown()) {
            castMask.setVisibility(View.GONE);
        }
        this.activity.this$0.mPlayer.resumePlay2();
    }
}
