package tl.android.mod.ui.dual;

import com.norvato.TLHWPlayer;


import tl.android.mod.R;

/**
 * Updates position, time and bitrate only while mPlayerMode is 1. Other modes ignore these
 * callbacks.
 */
class ChannelDetailDualActivity$7 implements TLHWPlayer.OnSeekBarPositionListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$7(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(long seekLocation, double mbps) {
        if (this.activity.mPlayerMode == 1) {
            // Bitrate is rounded to two decimals before being placed into mbps_pattern. For
            // example, 3.456 becomes "3.46".
            this.activity.mMbpsTextView.setText(String.format(this.activity.self.getString(R.string.mbps_pattern), String.format("%.2f", mbps)));
            this.activity.mTimeSeekBar.setSelectedMaxValue(Long.valueOf(seekLocation));
            // The seek bar's label format prints elapsed time.
            String d = this.activity.mTimeSeekBar.valueToString(seekLocation);
            this.activity.mPlayTimeTextView.setText(d);
            this.activity.mMbpsTextView.setText(String.format(this.activity.self.getString(R.string.mbps_pattern), String.format("%.2f", mbps)));
        }
    }
}
