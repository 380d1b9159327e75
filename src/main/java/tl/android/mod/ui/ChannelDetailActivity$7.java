/*
 * Updates the bitrate text on each seek-bar position callback, in mode 1 only; the position
 * argument is not used.
 */
package tl.android.mod.ui;

import com.norvato.TLHWPlayer;

import tl.android.mod.R;

/**
 * Shows mbps with two decimals in mbps_pattern. For example, 3.456 shows as "3.46".
 */
class ChannelDetailActivity$7 implements TLHWPlayer.OnSeekBarPositionListener
    {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$7(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPositionChanged(final long seekLocation, final double mbps) {
            final ChannelDetailActivity activity = this.activity;
            if (activity.mode == 1) {
                // The %.2f format follows the default locale, so some locales show a comma, for
                // example 3,46, before the value is placed into mbps_pattern.
                activity.mMbpsTextView.setText(String.format(activity.self.getString(R.string.mbps_pattern), String.format("%.2f", mbps)));
            }
        }
    }
