/*
 * Pre-roll listener created by PlayerDualActivity$6: a failed pre-roll and the start of video
 * playback both run the activity's init, and mid-roll pauses are ignored.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.PreRollViewLinstener;

class PlayerDualActivity$6$1 implements PreRollViewLinstener {
  public final PlayerDualActivity$6 parent;

  public PlayerDualActivity$6$1(final PlayerDualActivity$6 parent) {
    this.parent = parent;
  }

  @Override
  public final void onFailedToPreRollAd() {
    parent.activity.init();
  }

  @Override
  public final void onMidRollPlayStartContentPause() {
  }

  @Override
  public final void onStartPlayVideo() {
    parent.activity.init();
  }
}
