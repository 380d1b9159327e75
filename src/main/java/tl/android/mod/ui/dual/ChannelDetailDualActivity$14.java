/*
 * Handles double taps on the player surface when the activity's third control mode is on. A tap on
 * the left half of the screen seeks back 10 seconds and one on the right half seeks forward, each
 * showing the matching overlay with a running total. The overlay is hidden later through
 * hideSeekOverlayDelayed.
 */
package tl.android.mod.ui.dual;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import android.view.View;
import tl.android.mod.R;

class ChannelDetailDualActivity$14 implements GestureDetector.OnDoubleTapListener {

    public final ChannelDetailDualActivity activity;

    public final Point screenSize;

    public ChannelDetailDualActivity$14(ChannelDetailDualActivity activity, Point screenSize) {
        this.activity = activity;
        this.screenSize = screenSize;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        if (activity.mThirdControl) {
            long positionMs = activity.mPlayback;
            // The stored position is used unless isSessionConnected() is false, in which case the
            // player's current position is used.
            if (!activity.isSessionConnected()) {
                positionMs = activity.mPlayer.getPositionMs();
            }
            long durationMs = activity.mPlayer.getDurationMs();
            activity.hideControls();
            if (activity.mControl3View != null) {
                activity.mControl3View.setVisibility(View.VISIBLE);
            }
            // screenSize.x / 2 is integer division, so on a 1081-pixel-wide screen any x below 540
            // counts as the left half.
            if (event.getX() < (float) (screenSize.x / 2)) {
                if (activity.mForwardView != null) {
                    activity.mForwardView.setVisibility(View.INVISIBLE);
                }
                if (activity.mRewindView != null) {
                    activity.mRewindView.setVisibility(View.VISIBLE);
                }
                long rewindTargetMs = positionMs - 10000L;
                // The counter grows by 10 per tap, while each seek moves 10000 ms from the
                // position read on that tap. Starting from 0, three left taps show 30.
                activity.mRewindCount = activity.mRewindCount + 10;
                if (activity.mRewindTextView != null) {
                    activity.mRewindTextView.setText(String.format(activity.getString(R.string.seek_pattern), activity.mRewindCount));
                }
                // Clamped at zero: from 4000 ms the target of -6000 becomes 0.
                if (rewindTargetMs < 0L) {
                    rewindTargetMs = 0L;
                }
                activity.seekTo(rewindTargetMs);
            } else {
                if (activity.mRewindView != null) {
                    activity.mRewindView.setVisibility(View.INVISIBLE);
                }
                if (activity.mForwardView != null) {
                    activity.mForwardView.setVisibility(View.VISIBLE);
                }
                long forwardTargetMs = positionMs + 10000L;
                activity.mForwardCount = activity.mForwardCount + 10;
                if (activity.mForwardTextView != null) {
                    activity.mForwardTextView.setText(String.format(activity.getString(R.string.seek_pattern), activity.mForwardCount));
                }
                // The target is only clamped to the end when a positive duration is known. With a
                // duration of 0, a target of 70000 ms is passed through unchanged.
                if (forwardTargetMs > durationMs && durationMs > 0L) {
                    forwardTargetMs = durationMs;
                }
                activity.seekTo(forwardTargetMs);
            }
            activity.hideSeekOverlayDelayed();
        }
        // True is returned even when mThirdControl is off, so the gesture is consumed either way.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }
}
