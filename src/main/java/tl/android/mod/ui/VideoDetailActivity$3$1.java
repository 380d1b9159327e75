/*
 * Continues after the activity's extras load. It reads the account's parental rating into
 * MainActivity.savedTab. Then, if the activity is available and a session exists, it asks whether
 * the product has been rated. Finally it starts the series-text task for the loaded product. The
 * rating lookup runs on the thread that calls onComplete, before any of the later steps.
 */
package tl.android.mod.ui;

import android.text.TextUtils;

import java.util.Date;

import org.json.JSONObject;

import tl.android.mod.OttService;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;

class VideoDetailActivity$3$1 implements OnCompleteListener {
    public final VideoDetailActivity$3 parent;

    public VideoDetailActivity$3$1(final VideoDetailActivity$3 parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        final VideoDetailActivity activity = this.parent.activity;
        Date date = new Date();
        // level 5 is used whenever the account's rating cannot be read
        MainActivity.savedTab = 5;
        try {
            String s = OttService.getParentalRating(activity.context);
            JSONObject object = new JSONObject(s);
            // savedTab takes ratingId only when returnCode is "1"; any other code keeps 5, and a
            // network or JSON error resets it to 5. For example, {"returnCode":"1","ratingId":"3"}
            // sets 3.
            if (object.getString("returnCode").equals("1")) {
                MainActivity.savedTab = Integer.parseInt(object.getString("ratingId"));
            }
        } catch (Exception e) {
            MainActivity.savedTab = 5;
            e.printStackTrace();
        }
        new Date().getTime();
        date.getTime();

        if (Availability.isAvailable(activity)) {
            if (!TextUtils.isEmpty(AccountManager.getSessionId(activity.context))) {
                // The request is bound to the activity lifecycle through bindToLifecycle.
                // applyIfAvailable wraps the hasRatedProduct call, and the result goes to a
                // subscriber holding the same vodId.
                RxHelper.network(activity.mProgressView)
                        .compose(activity.bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(activity.context,
                                OttService.hasRatedProduct(activity.context, parent.vodId)))
                        .subscribe(new VideoDetailActivity$5(activity, activity.mProgressView, parent.vodId));
            }
        }

        try {
            // A failure here, such as vod having no product, is caught so that onComplete still
            // returns normally.
            activity.new AsyncTask_getSeriesTextById(activity.vod.getProduct().getProductId()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
