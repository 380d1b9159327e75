/*
 * Callback that records playback with the stored stream key and token when it gets a non-null
 * value, and resets the user's rating bar to zero stars when it gets null.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$53 implements OnNextListener {
  public final String initialToken;
  public final String streamKey;
  public final PlayerDualActivity activity;

  public PlayerDualActivity$53(final PlayerDualActivity activity, final String streamKey, final String initialToken) {
    this.activity = activity;
    this.streamKey = streamKey;
    this.initialToken = initialToken;
  }

  @Override
  public final void onNext(final Object o) {
    if (o != null) {
      activity.recordPlayback(streamKey, initialToken);
      return;
    }
    activity.mMyRatingBarView.setRating(0.0f);
  }
}
