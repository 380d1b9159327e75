/*
 * Subscribe-dialog callback: an OttResponse with return code "1" re-runs fetchPlayUrl with the
 * parent's content and service ids. Any other response, null included, finishes the activity.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class  PlayerDualActivity$37$9 implements OnNextListener {
		
		public PlayerDualActivity$37$9(PlayerDualActivity$37 parent){
			mThis=parent;
		}
		
		public final PlayerDualActivity$37 mThis;

		@Override
		public void onNext(Object response) {
			if (response instanceof OttResponse && "1".equals(((OttResponse)response).getReturnCode())) {
				mThis.activity.fetchPlayUrl(mThis.contentId, mThis.serviceId);
			}else {
				mThis.activity.finish();
			}
		}
	};
