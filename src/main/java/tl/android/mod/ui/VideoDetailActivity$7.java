/*
 * Listener that starts a new authorization query, with no completion callback, for any non-null
 * result; a null result is ignored.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$7 implements OnNextListener {
   public final VideoDetailActivity activity;

   public VideoDetailActivity$7(VideoDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNext(Object result) {
      if (result != null) {
         this.activity.queryAuthorization(null);
      }

   }
}
