/*
 * Reacts to volume changes from the gesture control by setting the volume through the activity's
 * VolumeManager and showing the percentage it returns.
 */
package tl.android.mod.ui;

import tl.android.mod.R;
import tl.android.mod.util.VolumeManager;

class PlayerActivity$6 implements VolumeManager.VolumeChangeListener {
  public final PlayerActivity activity;

  public PlayerActivity$6(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVolumeChanged(int volume) {
    // Volume changes are ignored unless playbackMode is HOME_MADE_PLAYER.
    if (activity.playbackMode == PlayerActivity.HOME_MADE_PLAYER) {
      VolumeManager volumeManager = activity.volumeManager;
      int pct;
      if (volumeManager != null) {
        pct = volumeManager.setVolume(volume);
        activity.mVolumeTextView.setText(pct + "%");
        // At 0% the icon is left as it is, and any other value switches it to the volume-up image.
        if (pct != 0) {
          activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
        }
      }
      activity.resetControls();
    }
  }
}
