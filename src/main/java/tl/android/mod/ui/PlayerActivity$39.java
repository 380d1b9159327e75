package tl.android.mod.ui;

import android.provider.Settings;

import tl.android.mod.util.BrightnessManager;

class PlayerActivity$39 implements BrightnessManager.BrightnessChangeListener {
  public final PlayerActivity activity;

  public PlayerActivity$39(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBrightnessChanged(int brightness) {
    // Brightness is written and its percentage shown only with the write-settings permission.
    // resetControls runs either way.
    if (Settings.System.canWrite(activity.self)) {
      int pct = BrightnessManager.getBrightnessPercent(activity.self, brightness);
      activity.mBrightnessTextView.setText(pct + "%");
      BrightnessManager.applyBrightness(activity.self, brightness);
    }
    activity.resetControls();
  }
}
