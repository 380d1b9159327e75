/*
 * Moves playback to a cast device once a content URL arrives. It stops the local player, reports
 * the old session as released, and refreshes the cast controls and the titles. It then runs a
 * PlayerDualActivity$17 callback and casts the URL with the stored autoPlay flag.
 */
package tl.android.mod.ui.dual;

import java.util.Objects;

import tl.android.mod.R;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$60 implements OnNextListener {
  public final boolean autoPlay;
  public final PlayerDualActivity activity;

  public PlayerDualActivity$60(final PlayerDualActivity activity, final boolean autoPlay) {
    this.activity = activity;
    this.autoPlay = autoPlay;
  }

  @Override
  public final void onNext(final Object o) {
    activity.player.stop();
    try {
      // A failure to report the release is only printed, so casting still goes ahead.
      activity.reportPlayerState(activity.lastSessionId, "release");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    activity.updateCastControls();
    // The title comes from content first, then element, then an empty string, and each branch also
    // fills the cast position text with the device name.
    final Content content = activity.content;
    if (content != null) {
      activity.mTitleTextView.setText(content.getContentTitle());
      activity.mCastPositionTextView.setText(String.format(activity.getString(R.string.cast_position_pattern), new Object[] { activity.content.getContentTitle(), activity.getCastDeviceName() }));
    }
    else {
      final Element element = activity.element;
      if (element != null) {
        activity.mTitleTextView.setText(element.getTitle());
        activity.mCastPositionTextView.setText(String.format(activity.getString(R.string.cast_position_pattern), new Object[] { activity.element.getTitle(), activity.getCastDeviceName() }));
      }
      else {
        activity.mTitleTextView.setText("");
        activity.mCastPositionTextView.setText(String.format(activity.getString(R.string.cast_position_pattern), new Object[] { "", activity.getCastDeviceName() }));
      }
    }
    activity.runCallback(activity, new PlayerDualActivity$17(activity));
    // The value must be a ContentUrl; it is cast here only after the UI has already been updated,
    // so a different type fails after the local player has stopped.
    final ContentUrl contentUrl = (ContentUrl)o;
    Objects.toString(contentUrl);
    activity.castMedia(contentUrl, autoPlay);
  }
}
