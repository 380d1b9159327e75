/*
 * Result listener for the bindDevice call made in VideoDetailActivity$40; any non-null result
 * starts a new authorization query with no completion callback.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$40$1 implements OnNextListener {
   public final VideoDetailActivity$40 parent;

   public VideoDetailActivity$40$1(VideoDetailActivity$40 parent) {
      this.parent = parent;
   }

   @Override
   public final void onNext(Object result) {
      if (result != null) {
         this.parent.activity.queryAuthorization(null);
      }

   }
}
