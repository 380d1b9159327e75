/*
 * Click listener that closes the player by finishing its activity.
 */
package tl.android.mod.ui;

import android.view.View;

class PlayerActivity$5 implements View.OnClickListener {
  public final PlayerActivity activity;

  public PlayerActivity$5(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
