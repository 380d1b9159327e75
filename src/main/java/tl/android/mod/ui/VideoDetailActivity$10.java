/*
 * Handles a successful product rating request by showing a confirmation alert and refreshing the
 * video details. When the activity is still available and a product id is known, it also fetches
 * fresh VOD info, which VideoDetailActivity$2 stores on the activity. Ratings of "4" or "5" also
 * set the shared CustomRate.goodRating flag.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.Alert;
import tl.android.mod.util.Availability;
import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.util.RxHelper;

class VideoDetailActivity$10 extends RxHelper.ProgressDisposableSubscriber {
    public final VideoDetailActivity activity;
    public final String rateStr;

    public VideoDetailActivity$10(VideoDetailActivity videoDetailActivity, View view, String str, String str2) {
        // The operation name and the full set of response codes go to the progress subscriber base
        // class, and the fourth constructor argument is not kept.
        super(view, "rateModProduct", OttResponse.Code.allCodes);
        this.activity = videoDetailActivity;
        this.rateStr = str;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object response) {
        Objects.toString((OttResponse) response);
        Alert.show(this.activity.context, this.activity.getString(R.string.rate_success));
        if (Availability.isAvailable(this.activity)) {
            // The id is read before refreshVod runs, and the follow-up request is skipped when it
            // is empty.
            String currentProductId = this.activity.getCurrentProductId();
            this.activity.refreshVod();
            if (!TextUtils.isEmpty(currentProductId)) {
                // The request goes through the network helper tied to the progress view and is
                // bound to the activity lifecycle. It calls the service only if the context is
                // available, and VideoDetailActivity$2 handles its result.
                RxHelper.network(this.activity.mProgressView).compose(this.activity.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(this.activity.context, OttService.getVodInfo(this.activity.context, currentProductId))).subscribe(new VideoDetailActivity$2(this.activity, this.activity.mProgressView));
            }
        }
        // Only the exact strings "4" and "5" set the flag. Any other text, such as "4.0", leaves
        // it unchanged.
        if (this.rateStr.equals("4") || this.rateStr.equals("5")) {
            CustomRate.goodRating = "1";
        }
    }
}
