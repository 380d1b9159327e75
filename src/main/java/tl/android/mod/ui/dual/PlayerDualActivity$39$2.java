/*
 * Button handler for the return-code alert in PlayerDualActivity$39; any click runs the activity's
 * onBackPressed.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class  PlayerDualActivity$39$2 implements DialogInterface.OnClickListener {
	 
		public PlayerDualActivity$39$2(PlayerDualActivity$39 parent){
			mThis=parent;
		}
		public final PlayerDualActivity$39 mThis;
		 
		@Override
		public void onClick(DialogInterface dialog, int which) {
			mThis.activity.onBackPressed();
		}
	};
