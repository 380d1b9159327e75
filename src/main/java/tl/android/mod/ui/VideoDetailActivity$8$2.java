/*
 * Listener that starts a new authorization query when it receives a non-null result and does
 * nothing for null.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$8$2 implements OnNextListener {
   public final VideoDetailActivity$8 parent;

   public VideoDetailActivity$8$2(VideoDetailActivity$8 parent) {
      this.parent = parent;
   }

   @Override
   public final void onNext(Object result) {
      if (result != null) {
         this.parent.activity.queryAuthorization(null);
      }

   }
}
