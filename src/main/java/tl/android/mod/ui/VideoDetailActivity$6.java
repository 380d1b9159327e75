/*
 * Subscriber for the authorization query. It marks the activity authorized when any returned
 * ProductAuthorization's product id equals one of the comma-separated ids in allowedIds. It then
 * publishes the list to MainActivity, calls the optional completion listener and refreshes the
 * play state. Errors whose message is not a known error code also refresh the play state.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.List;
import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;

class VideoDetailActivity$6 extends RxHelper.ProgressDisposableSubscriber {
   public final VideoDetailActivity activity;
   public final String allowedIds;
   public final OnCompleteListener completeListener;

   public VideoDetailActivity$6(VideoDetailActivity activity, View view, String allowedIds, OnCompleteListener completeListener, String productId) {
      // OttResponse.Code.allCodes is passed to the superclass together with the request name.
      super(view, "queryAuthorization", OttResponse.Code.allCodes);
      this.activity = activity;
      this.allowedIds = allowedIds;
      this.completeListener = completeListener;
   }

   @Override
   public final void onError(Throwable e) {
      super.onError(e);
      // Listed error codes get only super.onError; any other error refreshes the play state with
      // false.
      if (OttResponse.Code.errorCodes.contains(e.getMessage())) {
         this.activity.getClass();
      } else {
         this.activity.refreshPlayState(false);
      }

   }

   @Override
   public final void onNext(Object result) {
      List list = (List)result;
      Objects.toString(list);
      // For example, "A1,B2" gives {"A1","B2"}. Ids are compared exactly with equals and are not
      // trimmed, so "A1, B2" would give " B2".
      String[] ids = this.allowedIds.split(",");
      VideoDetailActivity activity;
      int i = 0;

      while(true) {
         activity = this.activity;
         if (i >= list.size()) {
            break;
         }

         for(int j = 0; j < ids.length; ++j) {
            if (((ProductAuthorization)list.get(i)).getProductId().equals(ids[j])) {
               // mAuthorized is only ever set to true here, so an earlier true survives a list
               // with no match; an empty list changes nothing.
               activity.mAuthorized = true;
            }
         }

         ++i;
      }

      // The list is published before the completion listener runs.
      MainActivity.updateAuthorizedProducts(list);
      OnCompleteListener listener = this.completeListener;
      if (listener != null) {
         listener.onComplete();
      }

      // The play state is refreshed last, once mAuthorized has its final value for this result.
      activity.refreshPlayState(false);
   }
}
