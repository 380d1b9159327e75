/*
 * Dismiss listener that calls onBackPressed only when isLoaded is still false, meaning neither
 * playback click handler ran first.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.ui.MessageDialogFragment;

class PlayerDualActivity$45 implements MessageDialogFragment.OnDismissListener {
    public PlayerDualActivity$45(PlayerDualActivity arg1) {
    	activity = arg1;
	}
    public final PlayerDualActivity activity;

   @Override
   public void onDismiss() {
        if (!activity.isLoaded) {
            activity.onBackPressed();
        }
   }
}
