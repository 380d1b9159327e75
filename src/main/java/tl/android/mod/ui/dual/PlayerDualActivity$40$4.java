/*
 * Login callback used for a warning code without a token: a non-null response retries fetchCastUrl
 * with the stored ids and listener, and null finishes the activity.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class  PlayerDualActivity$40$4 implements OnNextListener {
		
		public PlayerDualActivity$40$4(PlayerDualActivity$40 parent){
			mThis=parent;
		}
		
		public final PlayerDualActivity$40 mThis;

		@Override
		public void onNext(Object response) {
			if (response != null) {
				mThis.activity.fetchCastUrl(mThis.contentId, mThis.serviceId, mThis.listener);
			}else{
				mThis.activity.finish();
			}
		}
	};
