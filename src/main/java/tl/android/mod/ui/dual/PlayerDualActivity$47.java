/*
 * Dialog button handler that starts the player for the Content captured at construction, whichever
 * button was pressed.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

import tl.android.mod.model.Content;

class PlayerDualActivity$47 implements DialogInterface.OnClickListener {
	public PlayerDualActivity$47(PlayerDualActivity arg1, Content arg2) {
		activity = arg1;
		content = arg2;
	}
    public final PlayerDualActivity activity;
	public final Content content;


   @Override
   public void onClick(DialogInterface dialog, int which) {
		activity.startContentPlayer(content);	
   }
}
