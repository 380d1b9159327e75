/*
 * Periodic tick that counts runs while the control view is visible. On the eighth counted tick it
 * hides the controls if mPlayerMode is 1, then resets the count.
 */
package tl.android.mod.ui.dual;

import android.view.View;
class ChannelDetailDualActivity$75 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$75(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When the controls are not visible, the count is left unchanged rather than reset.
        if (this.activity.mControlView != null && this.activity.mControlView.getVisibility() == View.VISIBLE) {
            ChannelDetailDualActivity channelDetailDualActivity = this.activity;
            channelDetailDualActivity.pendingState = channelDetailDualActivity.pendingState + 1;
            if (this.activity.pendingState == 8) {
                if (this.activity.mPlayerMode == 1) {
                    this.activity.hideControls();
                }
                // The count resets even when the mode is not 1, so eight more visible ticks are
                // needed before the next hide check.
                this.activity.pendingState = 0;
            }
        }
    }
}
