/*
 * UI-thread task posted by the PlayerActivity$3 timer that keeps the volume button icon in step
 * with the mute state.
 */
package tl.android.mod.ui;

import tl.android.mod.R;
import tl.android.mod.util.VolumeManager;

class PlayerActivity$3$2 implements Runnable {
    public final PlayerActivity$3 parent;

    public PlayerActivity$3$2(PlayerActivity$3 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        VolumeManager volumeManager = parent.activity.volumeManager;
        // A null volumeManager shows the mute icon, the same as a muted one.
        if (volumeManager != null && !volumeManager.isMuted()) {
            parent.activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
        } else {
            parent.activity.mBtnVolume.setImageResource(R.mipmap.button_mute);
        }
    }
}
