/*
 * Callback that continues a rating after a check. With non-null content it submits the stored
 * product id and star rating, and with null it resets the user's rating bar to zero.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$11 implements OnNextListener {
    public final VideoDetailActivity activity;
    public final String productId;
    public final String ratingStar;

    public VideoDetailActivity$11(VideoDetailActivity videoDetailActivity, String str, String str2) {
        this.activity = videoDetailActivity;
        this.productId = str;
        this.ratingStar = str2;
    }

    @Override
    public final void onNext(Object content) {
        if (content != null) {
            this.activity.rateProduct(this.productId, this.ratingStar);
        } else {
            // Resetting the bar keeps it from showing a star count that was not submitted.
            this.activity.mMyRatingBarView.setRating(0.0f);
        }
    }
}
