/*
 * Applies brightness changes from the gesture control and shows them as a percentage, but only
 * when the app may write system settings. The controls' auto-hide is reset either way.
 */
package tl.android.mod.ui;

import android.provider.Settings;

import tl.android.mod.util.BrightnessManager;
import tl.android.mod.menu.util.Prefs;

class PlayerActivity$39 implements BrightnessManager.BrightnessChangeListener {
  public final PlayerActivity activity;

  public PlayerActivity$39(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBrightnessChanged(int brightness) {
    if (Settings.System.canWrite(activity.self)) {
      // The systemBrightnessSaved flag means the system's auto mode and brightness are stored in
      // prefs only once, before the first change is applied.
      if (!activity.systemBrightnessSaved) {
        Prefs.set(activity.self, "auto_brightness", BrightnessManager.isAutoBrightness(activity.self));
        Prefs.set(activity.self, "system_brightness_info", BrightnessManager.getSystemBrightness(activity.self));
        activity.systemBrightnessSaved = true;
      }
      int pct = BrightnessManager.getBrightnessPercent(activity.self, brightness);
      activity.mBrightnessTextView.setText(pct + "%");
      BrightnessManager.applyBrightness(activity.self, brightness);
    }
    activity.resetControls();
  }
}
