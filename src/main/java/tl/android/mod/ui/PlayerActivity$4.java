/*
 * Click listener that hides the activity's intro image by setting it to GONE.
 */
package tl.android.mod.ui;

import android.view.View;

class PlayerActivity$4 implements View.OnClickListener {
  public final PlayerActivity activity;

  public PlayerActivity$4(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mIntroImage.setVisibility(View.GONE);
  }
}
