/*
 * Tick task that counts runs while the control view is visible. On the eighth run it hides the
 * controls if controlMode is 1, and it restarts the count at zero.
 */
package tl.android.mod.ui.dual;

import android.view.View;

class PlayerDualActivity$64 implements Runnable {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$64(final PlayerDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // count ticks while the controls are visible and reset after the eighth
    if (activity.mControlView != null && activity.mControlView.getVisibility() == View.VISIBLE) {
      final int seekOffset = activity.seekOffset + 1;
      activity.seekOffset = seekOffset;
      if (seekOffset == 8) {
        if (activity.controlMode == 1) {
          activity.hideControls();
        }
        // The count resets even when controlMode is not 1, so in other modes it just cycles
        // through eight ticks.
        activity.seekOffset = 0;
      }
    }
  }
}
