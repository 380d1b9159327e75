/*
 * Volume listener that onCreate installs in the base class. In mode 1 it applies the new volume
 * through VolumeManager, shows the returned percent, and switches to the volume-up icon for any
 * nonzero percent; a zero percent leaves the icon to the periodic check.
 */
package tl.android.mod.ui;

import com.badoo.mobile.util.WeakHandler;

import tl.android.mod.R;
import tl.android.mod.util.VolumeManager;

class ChannelDetailActivity$5 implements VolumeManager.VolumeChangeListener
    {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$5(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onVolumeChanged(final int volume) {
            final ChannelDetailActivity activity = this.activity;
            if (activity.mode == 1) {
                final VolumeManager volumeManager = activity.volumeManager;
                if (volumeManager != null) {
                    final int volumePercent = volumeManager.setVolume(volume);
                    activity.mVolumeTextView.setText(volumePercent + "%");
                    if (volumePercent != 0) {
                        activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
                    }
                }
                final Runnable hideControlsRunnable = activity.hideControlsRunnable;
                final WeakHandler handler = activity.hideControlsHandler;
                // Removing the pending hide before posting means repeated changes keep the overlay
                // up. It hides 3 s after the last change while a cast session is connected, and
                // 1.5 s after otherwise.
                handler.removeCallbacks(hideControlsRunnable);
                handler.postDelayed(hideControlsRunnable, activity.isSessionConnected() ? 3000L : 1500L);
            }
        }
    }
