/*
 * Banner ad listener that sets wasInterruptedByAd to true and shows the ad view when the ad loads,
 * or sets it to false when loading fails; ad clicks do nothing.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.AdViewListener;

class PlayerDualActivity$8 implements AdViewListener {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$8(final PlayerDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void OnAdViewClickToAd() {
  }

  @Override
  public final void OnAdViewLoadFail() {
    activity.wasInterruptedByAd = false;
  }

  @Override
  public final void OnAdViewLoadSuccess() {
    activity.wasInterruptedByAd = true;
    activity.adView.show();
  }
}
