/*
 * Listens to the hardware player's preparation events. onPrepared only raises resumeAfterAd.
 * onCompleted sizes the time seek bar to the duration, attaches the activity's seek listener,
 * shows the total time, clears the progress-change indicator and restarts the auto-hide timer.
 */
package tl.android.mod.ui.dual;

import android.view.View;
import com.norvato.TLHWPlayer;


class ChannelDetailDualActivity$6 implements TLHWPlayer.OnPreparedCompleteListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$6(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPrepared() {
        this.activity.resumeAfterAd = true;
    }

    @Override
    public final void onCompleted(long duration) {
        // The seek bar's label format prints elapsed time. For example, 3,725,000 ms shows as
        // 01:02:05.
        this.activity.mTotalTimeTextView.setText(this.activity.mTimeSeekBar.valueToString(duration));
        // The narrowing cast wraps durations above Integer.MAX_VALUE milliseconds, about 24.8
        // days.
        int max = (int) duration;
        int min = 0;
        this.activity.mTimeSeekBar.setRangeValues(Integer.valueOf(min), Integer.valueOf(max));
        // The listener is attached only after the range is set.
        this.activity.mTimeSeekBar.setOnRangeSeekBarChangeListener(this.activity.rangeSeekBarChangeListener);
        // For durations that fit in an int, this repeats the label set above with the same text.
        this.activity.mTotalTimeTextView.setText(this.activity.mTimeSeekBar.valueToString(max));
        if (this.activity.mProgressChangeCH != null) {
            this.activity.mProgressChangeCH.setVisibility(View.INVISIBLE);
        }
        // Clearing the flag lets later progress changes be treated as new.
        this.activity.mProgressChanging = false;
        this.activity.restartAutoHide();
    }
}
