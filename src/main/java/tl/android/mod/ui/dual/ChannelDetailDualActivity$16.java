/*
 * Applies brightness changes reported by BrightnessManager. The new level is written and its
 * percentage shown only when the app may write system settings. The delayed hiding of the controls
 * is restarted on every change.
 */
package tl.android.mod.ui.dual;

import android.provider.Settings;

import tl.android.mod.util.BrightnessManager;

class ChannelDetailDualActivity$16 implements BrightnessManager.BrightnessChangeListener {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$16(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBrightnessChanged(int i) {
        if (Settings.System.canWrite(activity.self)) {
            int j = BrightnessManager.applyBrightness(activity.self, i);
            activity.mBrightnessTextView.setText(j + "%");
        }
        activity.hideControlsDelayed();
    }
}
