/*
 * Subscriber for the product rating request, started by VideoDetailActivity$5 after the user's own
 * rating arrives. It parses the response's reserved field as JSON, reads the rating string and
 * shows it both as text and on the rating bar.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import org.json.JSONObject;

import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Vod;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.ValueParser;

class VideoDetailActivity$4 extends RxHelper.ProgressDisposableSubscriber {
   public final VideoDetailActivity activity;

   public VideoDetailActivity$4(VideoDetailActivity activity, View view) {
      super(view, "getModProductRating");
      this.activity = activity;
   }

   @Override
   public final void onNext(Object result) {
      OttResponse response = (OttResponse)result;
      Objects.toString(response);

      // getString throws when the rating key is missing, and malformed JSON also throws; both
      // cases are caught below and leave the views unchanged.
      try {
         JSONObject json = new JSONObject(response.reserved);
         if (json.getString("rating") != null) {
            VideoDetailActivity activity = this.activity;
            String rating = json.getString("rating");
            activity.getClass();
            // The views are only updated while the activity is available and its Vod has a
            // product.
            if (Availability.isAvailable(activity)) {
               Vod vod = activity.mVod;
               if (vod != null && vod.getProduct() != null) {
                  activity.mRatingTextView.setText(rating);
                  // The same string feeds both views; for example "4.5" shows as text "4.5" and
                  // sets the bar to 4.5.
                  activity.mRatingBarView.setRating(ValueParser.parseFloatOrZero(rating));
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
