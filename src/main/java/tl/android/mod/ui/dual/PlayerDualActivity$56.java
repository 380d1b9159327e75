/*
 * Subscriber for a second favorite request whose success sets the button_favorite_white icon, the
 * same one PlayerDualActivity$54 shows for a non-empty favorite list.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import java.util.Objects;

import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$56 extends RxHelper.ProgressDisposableSubscriber {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$56(final PlayerDualActivity activity, final View view, final boolean b, final String s) {
    // The no-argument superclass constructor is used and the progress fields are set directly, so
    // no request tag is given; the view must be non-null because its context is read here.
    super();
    this.activity = activity;
    // set up the progress subscriber directly, without a tag
    showProgress = true;
    context = view.getContext();
    progressView = view;
    codes = OttResponse.Code.allCodes;
  }

  @Override
  public final void onError(final Throwable t) {
    super.onError(t);
    if (OttResponse.Code.HANDLED.contains(((ResponseException) t).errorCode)) {
      // no further handling for these codes
    }
  }

  @Override
  public final void onNext(final Object o) {
    Objects.toString((OttResponse) o);
    activity.mBtnFavorite.setImageResource(R.mipmap.button_favorite_white);
  }
}
