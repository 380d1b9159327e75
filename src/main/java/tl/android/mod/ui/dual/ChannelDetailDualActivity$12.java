/*
 * Turns raw sensor angles into requested screen orientations, but only while the system
 * auto-rotate setting is on. Angles near 0 or 360, and near 180, pick the two portrait modes
 * unless the channel selection panel is showing. Angles near 90 and 270 pick landscape only when a
 * player exists. The activity's pendingIndex remembers the last angle acted on.
 */
package tl.android.mod.ui.dual;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

class ChannelDetailDualActivity$12 extends OrientationEventListener {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$12(ChannelDetailDualActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    // True when the angle lies within 10 degrees of the target
    public static boolean isNear(int i, int j) {
        // The strict bounds give j-9 through j+9 for integers, so isNear(99, 90) is true and
        // isNear(100, 90) is false.
        return i > j - 10 && i < j + 10;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Stays 0 when the setting is missing, so the check below then ignores every angle.
        int rotationSetting = 0;
        try {
            rotationSetting = Settings.System.getInt(this.activity.self.getContentResolver(), "accelerometer_rotation");
        } catch (Settings.SettingNotFoundException settingnotfoundexception) {
            settingnotfoundexception.printStackTrace();
        }
        // An angle of 0 is skipped, as is -1 for an unknown angle. The gap from pendingIndex stops
        // repeat requests: with pendingIndex 90, an angle of 95 differs by only 5, so nothing
        // happens.
        if (rotationSetting == 1 && orientation > 0 && Math.abs(orientation - activity.pendingIndex) > 10) {
            if (isNear(orientation, 0) || isNear(orientation, 360)) {
                if (activity.mSelectCHPanel != null && activity.mSelectCHPanel.isShowing()) {
                    return;
                }
                activity.pendingIndex = orientation;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else if (isNear(orientation, 180)) {
                if (activity.mSelectCHPanel != null && activity.mSelectCHPanel.isShowing()) {
                    return;
                }
                activity.pendingIndex = orientation;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (isNear(orientation, 90)) {
                if (activity.mPlayer != null && activity.mPlayer.hasPlayer()) {
                    activity.pendingIndex = orientation;
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            } else if (isNear(orientation, 270) && activity.mPlayer != null && activity.mPlayer.hasPlayer()) {
                activity.pendingIndex = orientation;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }
}
