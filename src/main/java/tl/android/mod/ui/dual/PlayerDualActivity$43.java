/*
 * Click handler that sets isLoaded, so the dismiss listener does not call onBackPressed, then
 * plays from the bookmark position.
 */
package tl.android.mod.ui.dual;

import android.view.View;

class PlayerDualActivity$43 implements View.OnClickListener {
    public PlayerDualActivity$43(PlayerDualActivity arg1) {
    	activity = arg1;
	}
    public final PlayerDualActivity activity;
   @Override
   public void onClick(View v) {
	   activity.isLoaded = true;
       activity.startPlayback(activity.contentUrl.getBookmarkMillis());
  }
}
