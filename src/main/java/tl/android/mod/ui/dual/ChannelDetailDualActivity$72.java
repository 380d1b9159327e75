/*
 * Handles double taps on the player only while mThirdControl is set. The start position comes from
 * mPlayback when a session is connected, otherwise from the local player. Each tap hides the
 * regular controls, shows the seek overlay with the rewind or forward indicator and adds to a
 * running seconds counter. It then clamps the target, calls seekTo and schedules the overlay to
 * hide.
 */
package tl.android.mod.ui.dual;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import tl.android.mod.R;

/**
 * A double tap seeks 10 seconds: the left half of the screen width rewinds and the right half forwards.
 * Single taps are not consumed.
 */
class ChannelDetailDualActivity$72 implements GestureDetector.OnDoubleTapListener {
    public final ChannelDetailDualActivity activity;
    /**
     * Only the x size is used, as the screen width that splits rewind from forward.
     */
    public final Point screenSize;

    public ChannelDetailDualActivity$72(ChannelDetailDualActivity activity, Point point) {
        this.activity = activity;
        this.screenSize = point;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // When mThirdControl is off, the tap is still consumed but nothing happens.
        if (this.activity.mThirdControl) {
            long position;
            long duration;
            if (this.activity.isSessionConnected()) {
                position = this.activity.mPlayback;
            } else {
                position = this.activity.mPlayer.getPositionMs();
            }
            // The duration always comes from the local player, even when a session supplies the
            // position.
            duration = this.activity.mPlayer.getDurationMs();
            this.activity.hideControls();
            View view;
            if (this.activity.mControl3View != null) {
                view = this.activity.mControl3View;
                view.setVisibility(View.VISIBLE);
            }
            // Integer halving: with a width of 1080 the split is at 540, so x 539.9 rewinds and x
            // 540 forwards.
            if (event.getX() < ((float) (this.screenSize.x / 2))) {
                view = this.activity.mForwardView;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                view = this.activity.mRewindView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // Example: from 4,000 ms the target is -6,000, which is clamped to 0 below.
                position -= 10000;
                // The counter is not reset here, so the label shows cumulative seconds; a third
                // rewind in a row shows 30.
                this.activity.mRewindCount += 10;
                if (this.activity.mRewindTextView != null) {
                    this.activity.mRewindTextView.setText(String.format(this.activity.getString(R.string.seek_pattern), this.activity.mRewindCount));
                }
                if (position < 0) {
                    position = 0;
                }
                this.activity.seekTo(position);
            } else {
                view = this.activity.mRewindView;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                view = this.activity.mForwardView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                position += 10000;
                this.activity.mForwardCount += 10;
                if (this.activity.mForwardTextView != null) {
                    this.activity.mForwardTextView.setText(String.format(this.activity.getString(R.string.seek_pattern), this.activity.mForwardCount));
                }
                // The clamp applies only when the duration is positive. Example: 95,000 ms plus
                // 10,000 with a duration of 100,000 seeks to 100,000. A zero duration leaves the
                // target unclamped.
                if (position > duration && duration > 0) {
                    position = duration;
                }
                this.activity.seekTo(position);
            }
            this.activity.hideSeekOverlayDelayed();
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Returning true consumes the events inside the double-tap gesture.
        return true;
    }
}
