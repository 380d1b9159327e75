/*
 * Click handler that sets isLoaded, so dismissing the dialog skips onBackPressed, and starts
 * playback from position 0.
 */
package tl.android.mod.ui.dual;

import android.view.View;

class PlayerDualActivity$44 implements View.OnClickListener {
    public PlayerDualActivity$44(PlayerDualActivity arg1) {
    	activity = arg1;
	}
    public final PlayerDualActivity activity;

   @Override
   public void onClick(View v) {
      activity.isLoaded = true;
      activity.startPlayback(0L);
   }
}
