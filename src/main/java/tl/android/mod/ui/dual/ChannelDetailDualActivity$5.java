/*
 * Reacts to volume changes reported by the volume manager. It pushes each change into
 * mVolumeManager, shows the returned level as a percent label and then schedules the controls to
 * hide.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.R;
import tl.android.mod.util.VolumeManager;

/**
 * Applies volume changes only while mPlayerMode is 1; other modes ignore them.
 */
class ChannelDetailDualActivity$5 implements VolumeManager.VolumeChangeListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$5(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVolumeChanged(int newVolume) {
        if (this.activity.mPlayerMode == 1) {
            if (this.activity.mVolumeManager != null) {
                // The label shows the value returned by setVolume, not the requested newVolume.
                int appliedVolume = this.activity.mVolumeManager.setVolume(newVolume);
                this.activity.mVolumeTextView.setText(appliedVolume + "%");
                // At zero the button image is left unchanged; only nonzero levels switch it to the
                // volume-up icon.
                if (appliedVolume != 0) {
                    this.activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
                }
            }
            // Runs even when mVolumeManager is null, so the auto-hide is rescheduled on every
            // change in mode 1.
            this.activity.hideControlsDelayed();
        }
    }
}
