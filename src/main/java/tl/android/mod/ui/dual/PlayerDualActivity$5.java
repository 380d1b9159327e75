/*
 * Dialog button handler holding the activity directly; any click calls onBackPressed.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class  PlayerDualActivity$5 implements DialogInterface.OnClickListener {
	 
		public PlayerDualActivity$5(PlayerDualActivity activity){
			mThis=activity;
		}
		public final PlayerDualActivity mThis;
		 
		@Override
		public void onClick(DialogInterface dialog, int which) {
			mThis.onBackPressed();
		}
	};
