/*
 * Pre-roll listener that runs the activity's init both when the pre-roll fails and when video
 * playback starts, so content setup follows either outcome; mid-roll pauses are ignored.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.PreRollViewLinstener;

class PlayerDualActivity$7 implements PreRollViewLinstener {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$7(final PlayerDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailedToPreRollAd() {
    activity.init();
  }

  @Override
  public final void onMidRollPlayStartContentPause() {
  }

  @Override
  public final void onStartPlayVideo() {
    activity.init();
  }
}
