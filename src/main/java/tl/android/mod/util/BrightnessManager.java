package tl.android.mod.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import tl.android.mod.menu.util.Prefs;

/**
 * The system screen brightness (0-255) the player screens change with a swipe. Writing needs the
 * WRITE_SETTINGS grant, which the callers check with Settings.System.canWrite first.
 */
public class BrightnessManager {

    private static final int MAX = 255;

    /** Told the brightness a swipe asks for: the start brightness plus the swiped amount. */
    public interface BrightnessChangeListener {
        void onBrightnessChanged(int brightness);
    }

    /** The system brightness now in force, or MAX when it cannot be read. */
    public static int getSystemBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, MAX);
    }

    public static boolean isAutoBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /** The brightness clamped to 0-255, as a percentage. */
    public static int getBrightnessPercent(Context context, int brightness) {
        return Math.max(0, Math.min(MAX, brightness)) * 100 / MAX;
    }

    /**
     * Switches to manual mode and writes the brightness clamped to 0-255. Returns its percentage.
     */
    public static int applyBrightness(Context context, int brightness) {
        int value = Math.max(0, Math.min(MAX, brightness));
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        return getBrightnessPercent(context, value);
    }

    /** Kept under "player_brightness_info" for the player's next start. */
    public static void savePlayerBrightness(Context context, int brightness) {
        Prefs.set(context, "player_brightness_info", brightness);
    }

    /** Opens the system page where the user grants this app WRITE_SETTINGS. */
    public static void requestWritePermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
