package tl.android.mod.ui;

import android.view.View;

class PlayerActivity$41 implements Runnable {
  public final PlayerActivity activity;

  public PlayerActivity$41(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    View controlView = activity.mControlView;
    if (controlView != null && controlView.getVisibility() == View.VISIBLE) {
      // Counts ticks while controls are visible. The eighth tick hides them if playbackMode is
      // HOME_MADE_PLAYER, and the count always restarts.
      activity.retryCount++;
      if (activity.retryCount == 8) {
        if (activity.playbackMode == PlayerActivity.HOME_MADE_PLAYER) {
          activity.hideControls();
        }
        activity.retryCount = 0;
      }
    }
  }
}
