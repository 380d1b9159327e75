/*
 * Callback that applies the stored favorite flag and token through setFavoriteState only when it
 * receives a non-null value; a null value leaves the favorite state as it was.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$57 implements OnNextListener {
  public final String initialToken;
  public final boolean isFavorite;
  public final PlayerDualActivity activity;

  public PlayerDualActivity$57(final PlayerDualActivity activity, final boolean isFavorite, final String initialToken) {
    this.activity = activity;
    this.isFavorite = isFavorite;
    this.initialToken = initialToken;
  }

  @Override
  public final void onNext(final Object o) {
    if (o != null) {
      activity.setFavoriteState(initialToken, isFavorite);
    }
  }
}
