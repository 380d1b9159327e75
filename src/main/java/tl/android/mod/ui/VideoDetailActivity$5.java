/*
 * Subscriber for the request that tells whether the user has rated this product. It stores the
 * answer in mRated and shows the user's own rating. It then chains the request for the product's
 * overall rating, which VideoDetailActivity$4 handles. That second request is made only while the
 * activity is available and an account id is set. It reuses the same progress view and is bound to
 * the activity lifecycle.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.Flowable;

import java.util.Objects;

import tl.android.mod.OttService;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Rated;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.ValueParser;

class VideoDetailActivity$5 extends RxHelper.ProgressDisposableSubscriber {
   public final VideoDetailActivity activity;
   public final String productCode;

   public VideoDetailActivity$5(VideoDetailActivity activity, View view, String productCode) {
      super(view, "hasRatedModProduct");
      this.activity = activity;
      this.productCode = productCode;
   }

   @Override
   public final void onError(Throwable e) {
      super.onError(e);
      // For error messages listed in errorCodes, nothing beyond super.onError takes effect.
      if (OttResponse.Code.errorCodes.contains(e.getMessage())) {
         this.activity.getClass();
      }

   }

   @Override
   public final void onNext(Object result) {
      Rated rated = (Rated)result;
      Objects.toString(rated);
      VideoDetailActivity activity = this.activity;
      // mRated is replaced on every result, even a null one.
      activity.mRated = rated;
      // The user's rating bar is set only for a non-null, rated answer; for example a rating of
      // "3" sets 3.
      if (Availability.isAvailable(activity) && activity.mRated != null && activity.mRated.isRated()) {
         activity.mMyRatingBarView.setRating(ValueParser.parseFloatOrZero(activity.mRated.getRating()));
      }

      if (Availability.isAvailable(activity)) {
         VideoDetailActivity context = activity.mActivity;
         // Without an account id, the overall rating is never requested.
         if (!TextUtils.isEmpty(AccountManager.getAccountId(context))) {
            // flatMap runs OttService.getProductRating for productCode through
            // RxHelper.applyIfAvailable with the activity context.
            Flowable flowable = RxHelper.network(activity.mProgressView).compose(activity.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(context, OttService.getProductRating(context, this.productCode)));
            View progressView = activity.mProgressView;
            flowable.subscribe(new VideoDetailActivity$4(activity, progressView));
         }
      }

   }
}
