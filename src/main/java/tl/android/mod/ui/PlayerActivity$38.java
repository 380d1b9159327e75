/*
 * Handles double taps on the player surface as ten-second seeks: a tap on the left half rewinds
 * and one on the right half fast-forwards. Each tap shows the matching rewind or forward overlay
 * with a running seconds total and hides the other overlays and controls. It then seeks the
 * activity and restarts a 1.5-second timer that runs the activity's hideSeekRunnable.
 */
package tl.android.mod.ui;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;

import tl.android.mod.R;

class PlayerActivity$38 implements GestureDetector.OnDoubleTapListener {
  public final Point screenSize;
  public final PlayerActivity activity;

  public PlayerActivity$38(PlayerActivity activity, Point screenSize) {
    this.activity = activity;
    this.screenSize = screenSize;
  }

  /**
   * Returning false leaves single taps unconsumed by this listener.
   */
  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    // While isSeeking() is true, the tap starts from the activity's currentPosition rather than
    // the player's reported position.
    long currentPos = activity.isSeeking() ? activity.currentPosition : activity.player.getPositionMs();
    long duration = activity.seekDuration;

    activity.hideControls();

    if (activity.mControl3View != null) {
      activity.mControl3View.setVisibility(View.VISIBLE);
    }

    // 左半屏双击后退10秒,右半屏双击前进10秒
    if (e.getX() < (float) (screenSize.x / 2)) {
      if (activity.mForwardView != null) {
        activity.mForwardView.setVisibility(View.INVISIBLE);
      }
      if (activity.mRewindView != null) {
        activity.mRewindView.setVisibility(View.VISIBLE);
      }

      // Clamped at zero below: from 4000 ms this gives -6000, and seekTo(0) is called.
      long seekPos = currentPos - 10000L;
      // Adds to rewindSeconds rather than setting it, so two taps show 10 and then 20 if nothing
      // resets the count between them.
      activity.rewindSeconds += 10;
      if (activity.mRewindTextView != null) {
        activity.mRewindTextView.setText(String.format(
            activity.getString(R.string.seek_pattern),
            activity.rewindSeconds));
      }

      activity.seekTo(seekPos < 0L ? 0L : seekPos);
    } else {
      if (activity.mRewindView != null) {
        activity.mRewindView.setVisibility(View.INVISIBLE);
      }
      if (activity.mForwardView != null) {
        activity.mForwardView.setVisibility(View.VISIBLE);
      }

      long seekPos = currentPos + 10000L;
      activity.forwardSeconds += 10;
      if (activity.mForwardTextView != null) {
        activity.mForwardTextView.setText(String.format(
            activity.getString(R.string.seek_pattern),
            activity.forwardSeconds));
      }

      // Clamped to seekDuration: with seekDuration 60000 and a position of 55000, the target 65000
      // becomes 60000.
      activity.seekTo(seekPos <= duration ? seekPos : duration);
    }

    if (activity.mControl2View != null) {
      activity.mControl2View.setVisibility(View.GONE);
    }
    if (activity.mVolumeView != null) {
      activity.mVolumeView.setVisibility(View.INVISIBLE);
    }
    if (activity.mBrightnessView != null) {
      activity.mBrightnessView.setVisibility(View.INVISIBLE);
    }

    Runnable hideRunnable = activity.hideSeekRunnable;
    WeakHandler handler = activity.hideHandler;
    // Removing the pending runnable first makes each tap restart the 1500 ms delay, so hides do
    // not queue up.
    handler.removeCallbacks(hideRunnable);
    handler.postDelayed(hideRunnable, 1500L);
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return true;
  }
}
