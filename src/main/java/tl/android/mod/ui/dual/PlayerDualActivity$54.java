/*
 * Checks whether the current item is a favorite. A non-empty response list means favorite and
 * selects the white favorite icon. That answer also goes to an optional listener as a Boolean, and
 * unhandled errors send it null instead.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import java.util.List;
import java.util.Objects;

import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$54 extends RxHelper.ProgressDisposableSubscriber {
  public final OnNextListener listener;
  public final PlayerDualActivity activity;

  public PlayerDualActivity$54(final PlayerDualActivity activity, final View view, final OnNextListener listener, final String s) {
    // The request tag "getMyFavorite" and all response codes go to the superclass, which manages
    // the progress view.
    super(view, "getMyFavorite", OttResponse.Code.allCodes);
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public final void onError(final Throwable t) {
    super.onError(t);
    // Codes in HANDLED stop here, so the listener hears nothing; only other codes reach the null
    // callback.
    if (OttResponse.Code.HANDLED.contains(((ResponseException) t).errorCode)) {
      return;
    }
    if (listener != null) {
      listener.onNext(null);
    }
  }

  @Override
  public final void onNext(final Object o) {
    final List list = (List) o;
    Objects.toString(list);
    if (Availability.isAvailable(activity)) {
      if (listener != null) {
        // For example, an empty list sends false and picks button_favorite, while a one-item list
        // sends true and picks button_favorite_white.
        listener.onNext(list.size() > 0);
      }
      activity.mBtnFavorite.setImageResource(list.size() > 0 ? R.mipmap.button_favorite_white : R.mipmap.button_favorite);
    }
  }
}
