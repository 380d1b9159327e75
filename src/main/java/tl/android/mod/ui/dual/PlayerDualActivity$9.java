/*
 * Click listener that hides the intro image by setting it to GONE, which also removes the space it
 * took in the layout.
 */
package tl.android.mod.ui.dual;

import android.view.View;

class PlayerDualActivity$9 implements View.OnClickListener {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$9(final PlayerDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    activity.mIntroImage.setVisibility(View.GONE);
  }
}
