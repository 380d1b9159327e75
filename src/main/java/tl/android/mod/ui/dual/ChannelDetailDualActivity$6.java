package tl.android.mod.ui.dual;

import com.norvato.TLHWPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Player callbacks. onStop does nothing, and onPrepared only sets resumeAfterAd.
 */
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

    /**
     * The seek bar range becomes 0 to the duration in ms. The int cast needs durations below 2^31
     * ms, about 24.8 days.
     */
    @Override
    public final void onCompleted(long duration) {
        // Formats in UTC so elapsed time prints. For example, 3,725,000 ms shows as 01:02:05.
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.activity.mTotalTimeTextView.setText(f.format(new Date(duration)));
        int max = (int) duration;
        int min = 0;
        this.activity.mTimeSeekBar.setRangeValues(Integer.valueOf(min), Integer.valueOf(max));
        this.activity.mTimeSeekBar.setOnRangeSeekBarChangeListener(this.activity.rangeSeekBarChangeListener);
        this.activity.mTotalTimeTextView.setText(f.format(new Date(max)));
        if (this.activity.mProgressChangeCH != null) {
            this.activity.mProgressChangeCH.setVisibility(4);
        }
        this.activity.mProgressChanging = false;
        this.activity.restartAutoHide();
    }
}
