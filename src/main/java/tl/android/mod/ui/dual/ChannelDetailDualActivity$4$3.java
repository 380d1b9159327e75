/*
 * Posted to the UI thread every fifth timer tick to sync the volume button icon: volume-up when a
 * volume manager exists and is not muted, and the mute icon otherwise, including when no manager
 * exists.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.R;

class ChannelDetailDualActivity$4$3 implements Runnable {
    public final ChannelDetailDualActivity$4 timerTask;

    public ChannelDetailDualActivity$4$3(ChannelDetailDualActivity$4 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        if (timerTask.activity.mVolumeManager != null && !timerTask.activity.mVolumeManager.isMuted()) {
            timerTask.activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
        } else {
            timerTask.activity.mBtnVolume.setImageResource(R.mipmap.button_mute);
        }
    }
}
