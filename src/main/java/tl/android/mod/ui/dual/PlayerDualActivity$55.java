/*
 * Subscriber for a favorite request tagged "setMyFavorite". After the superclass has dealt with
 * progress and errors, a successful response switches the favorite button to the plain
 * button_favorite icon.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import java.util.Objects;

import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$55 extends RxHelper.ProgressDisposableSubscriber {
  public final PlayerDualActivity activity;

  public PlayerDualActivity$55(final PlayerDualActivity activity, final View view, final boolean b, final String s) {
    super(view, "setMyFavorite", OttResponse.Code.allCodes);
    this.activity = activity;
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
    // PlayerDualActivity$54 shows this same icon for an empty favorite list, so after this request
    // the button reads as not favorite.
    activity.mBtnFavorite.setImageResource(R.mipmap.button_favorite);
  }
}
