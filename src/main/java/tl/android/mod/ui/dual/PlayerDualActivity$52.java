/*
 * Handles the reply to a rating request. The superclass manages the progress view and error
 * reporting. On success a confirmation alert appears, and if the activity is still usable and has
 * a bookmark id, VOD info for that id is fetched again and passed to a PlayerDualActivity$22
 * subscriber.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.Flowable;

import java.util.Objects;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.Alert;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$52 extends RxHelper.ProgressDisposableSubscriber {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$52(final PlayerDualActivity activity, final View view, final String data, final String s) {
    // The request tag "rateModProduct" and every response code go to the superclass.
    super(view, "rateModProduct", OttResponse.Code.allCodes);
    this.activity = activity;
  }

  @Override
  public final void onError(final Throwable t) {
    super.onError(t);
    // The cast assumes every error reaching here is a ResponseException; any other Throwable type
    // throws ClassCastException at this point.
    if (OttResponse.Code.HANDLED.contains(((ResponseException) t).errorCode)) {
      // no further handling for these codes
    }
  }

  @Override
  public final void onNext(final Object o) {
    Objects.toString((OttResponse) o);
    Alert.show(activity.mActivity, activity.getString(R.string.rate_success));
    // The follow-up request starts only while the activity is available, and only when the
    // bookmark id is non-empty.
    if (Availability.isAvailable(activity)) {
      final String bookmarkId = activity.getBookmarkId();
      activity.getCurrentContentId();
      if (!TextUtils.isEmpty(bookmarkId)) {
        // Because of bindToLifecycle, the chained getVodInfo request ends with the activity's
        // lifecycle, and the progress view is shown while it runs.
        final Flowable flowable = RxHelper.network(activity.mProgressView).compose(activity.bindToLifecycle());
        flowable.flatMap(RxHelper.applyIfAvailable(activity.mActivity, OttService.getVodInfo(activity.mActivity, bookmarkId)))
            .subscribe(new PlayerDualActivity$22(activity, activity.mProgressView));
      }
    }
  }
}
