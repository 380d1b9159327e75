/*
 * Subscribe-dialog callback for PlayerDualActivity$40: only an OttResponse with return code "1"
 * retries fetchCastUrl with the stored ids and listener. Anything else, null included, finishes
 * the activity.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class  PlayerDualActivity$40$3 implements OnNextListener {
		
		public PlayerDualActivity$40$3(PlayerDualActivity$40 parent){
			mThis=parent;
		}
		
		public final PlayerDualActivity$40 mThis;

		@Override
		public void onNext(Object response) {
			if (response instanceof OttResponse && "1".equals(((OttResponse)response).getReturnCode())) {
				mThis.activity.fetchCastUrl(mThis.contentId, mThis.serviceId, mThis.listener);
			}else {
				mThis.activity.finish();
			}
		}
	};
