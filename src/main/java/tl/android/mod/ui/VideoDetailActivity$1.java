/*
 * Listens to the rating bar and sends a rating to rateProduct only when the user made the change
 * and the activity has a non-empty current product id.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.widget.RatingBar;

class VideoDetailActivity$1 implements RatingBar.OnRatingBarChangeListener {
    public final VideoDetailActivity activity;

    public VideoDetailActivity$1(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser && !TextUtils.isEmpty(this.activity.getCurrentProductId())) {
            // Math.ceil rounds the rating up to a whole star, so 3.5 is sent as "4" and 3.0 as
            // "3".
            this.activity.rateProduct(this.activity.getCurrentProductId(), String.valueOf(Double.valueOf(Math.ceil(rating)).intValue()));
        }
    }
}
