/*
 * Banner ad listener created by PlayerDualActivity$6 that records in wasInterruptedByAd whether
 * the ad loaded, and shows the ad view when it did; ad clicks are ignored.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.AdViewListener;

class PlayerDualActivity$6$2 implements AdViewListener {
  public final PlayerDualActivity$6 parent;

  public PlayerDualActivity$6$2(final PlayerDualActivity$6 parent) {
    this.parent = parent;
  }

  @Override
  public final void OnAdViewClickToAd() {
  }

  @Override
  public final void OnAdViewLoadFail() {
    parent.activity.wasInterruptedByAd = false;
  }

  @Override
  public final void OnAdViewLoadSuccess() {
    parent.activity.wasInterruptedByAd = true;
    parent.activity.adView.show();
  }
}
