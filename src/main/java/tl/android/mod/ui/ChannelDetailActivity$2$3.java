/*
 * Keeps the volume button icon in step with VolumeManager; the timer task posts it every 500 ms,
 * so mute changes made elsewhere show within half a second.
 */
package tl.android.mod.ui;

import tl.android.mod.R;
import tl.android.mod.util.VolumeManager;

class ChannelDetailActivity$2$3 implements Runnable {
        public final ChannelDetailActivity$2 task;

        public ChannelDetailActivity$2$3(final ChannelDetailActivity$2 task) {
            this.task = task;
        }

        @Override
        public final void run() {
            final ChannelDetailActivity activity = this.task.activity;
            final VolumeManager volumeManager = activity.volumeManager;
            // With no volume manager yet, the mute icon is shown, since only a present, unmuted
            // manager selects the volume-up icon.
            if (volumeManager != null && !volumeManager.isMuted()) {
                activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
            }
            else {
                activity.mBtnVolume.setImageResource(R.mipmap.button_mute);
            }
        }
    }
