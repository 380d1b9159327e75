/*
 * Final step of the order flow. An OttResponse with return code "1" queries authorization again,
 * and any other result, including null, refreshes the play state with false.
 */
package tl.android.mod.ui;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$8$5$1 implements OnNextListener {
   public final VideoDetailActivity$8$5 parent;

   public VideoDetailActivity$8$5$1(VideoDetailActivity$8$5 parent) {
      this.parent = parent;
   }

   @Override
   public final void onNext(Object result) {
      if (result instanceof OttResponse && "1".equals(((OttResponse)result).getReturnCode())) {
         // Reaches the activity through two parent links: first VideoDetailActivity$8$5, then
         // VideoDetailActivity$8.
         this.parent.parent.activity.queryAuthorization(null);
         return;
      }

      this.parent.parent.activity.refreshPlayState(false);
   }
}
