/*
 * Dialog click handler that, whichever button is pressed, installs the pre-roll listener, starts
 * the pre-roll on the activity, and then installs the banner listener on the ad view.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class PlayerDualActivity$6 implements DialogInterface.OnClickListener {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$6(final PlayerDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int n) {
    activity.preRollAd.setOnPreRollViewLoaded(new PlayerDualActivity$6$1(this));
    activity.preRollAd.setAdPlay(activity.mActivity);
    activity.adView.setOnAdViewLoaded(new PlayerDualActivity$6$2(this));
  }
}
