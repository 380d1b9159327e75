/*
 * Dialog button handler that calls onBackPressed on any click; which button was pressed is
 * ignored.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class PlayerDualActivity$46 implements DialogInterface.OnClickListener {
    public PlayerDualActivity$46(PlayerDualActivity arg1) {
    	activity = arg1;
	}
    public final PlayerDualActivity activity;

   @Override
   public void onClick(DialogInterface dialog, int which) {
         activity.onBackPressed();
   }
}
