/*
 * Login-dialog callback for PlayerDualActivity$40: a null response finishes the activity, and any
 * non-null one retries fetchCastUrl with the same ids and listener.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class  PlayerDualActivity$40$1 implements OnNextListener {
		
		public PlayerDualActivity$40$1(PlayerDualActivity$40 parent){
			mThis=parent;
		}
		
		public final PlayerDualActivity$40 mThis;

		@Override
		public void onNext(Object response) {
			if (response == null) {
				mThis.activity.finish();
			}else{
				mThis.activity.fetchCastUrl(mThis.contentId, mThis.serviceId, mThis.listener);
			}
		}
	};
