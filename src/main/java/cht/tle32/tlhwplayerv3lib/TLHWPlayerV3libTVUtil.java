package cht.tle32.tlhwplayerv3lib;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

/**
 * Utilities for TV device handling.
 */
public class TLHWPlayerV3libTVUtil {

    /**
     * Read once when the class loads.
     */
    public static final String manufacturer = android.os.Build.MANUFACTURER;
    public static final String model = android.os.Build.MODEL;

    /**
     * Returns the size of {@code context}'s default display.
     *
     * @param context A context which provides the default display.
     * @return the size of the context's default display.
     */
    public static Point getDisplaySize(Context context) {
        Display display = null;
        // DisplayManager needs API 17. Otherwise, or when it returns null, the WindowManager
        // default display is used, and checkNotNull throws if that service is missing.
        if (Util.SDK_INT >= 17) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            }
        }
        if (display == null) {
            display = Assertions.checkNotNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        }
        return getDisplaySizeFor(context, display);
    }

    /**
     * Returns the size of the given {@code display}.
     *
     * <p>On a television, the size from the system properties or a known 4K panel takes precedence
     * for the default display.
     *
     * @param context A context used to detect a television and query system features.
     * @param display The display to measure.
     * @return The size of the given {@code display}.
     */
    public static Point getDisplaySizeFor(Context context, Display display) {

        //Currently this method is Android TV only.
        if ((display.getDisplayId() == Display.DEFAULT_DISPLAY) && isTelevision(context)) {

            // Read sys.display-size below API level 28, vendor.display-size from API level 28 on.
            String displaySize = Util.SDK_INT < 28 ? getSystemProperty("sys.display-size") : getSystemProperty("vendor.display-size");
            displaySize = displaySize == null ? null : displaySize.toLowerCase();
            // If we managed to read the display size, attempt to parse it.
            if (!TextUtils.isEmpty(displaySize)) {
                try {
                    // Limit -1 keeps trailing empties. So "1920x" yields two parts and fails to
                    // parse instead of being accepted as a single part. "3840x2160" gives 3840 and
                    // 2160.
                    String[] displaySizeParts = split(displaySize.trim(), "x");
                    if (displaySizeParts.length == 2) {
                        int width = Integer.parseInt(displaySizeParts[0]);
                        int height = Integer.parseInt(displaySizeParts[1]);
                        if (width > 0 && height > 0) {
                            return new Point(width, height);
                        }
                    }
                } catch (NumberFormatException e) {
                    // Do nothing.
                }
                // Reached on a non-numeric part, a part count other than 2, or a zero or negative
                // size. The method then falls through to the panel check and the measured size.
                Log.e("Kaspen", "Invalid display size: " + displaySize);
            }

            // A 4K panel that reports only through this system feature is given 3840x2160.
            if ("Sony".equals(manufacturer) && model.startsWith("BRAVIA")
                    && context.getPackageManager().hasSystemFeature("com.sony.dtv.hardware.panel.qfhd")) {
                return new Point(3840, 2160);
            }
        }

        Point displaySize = new Point();
        // API 23+ reads the physical mode size, and API 17 to 22 reads the real size including
        // system decorations. Older versions use getSize, which may exclude them.
        if (Util.SDK_INT >= 23) {
            readModeSize(display, displaySize);
        } else if (Util.SDK_INT >= 17) {
            readRealSize(display, displaySize);
        } else {
            readSizeLegacy(display, displaySize);
        }
        return displaySize;
    }

    private static void readSizeLegacy(Display display, Point outSize) {
        display.getSize(outSize);
    }

    @RequiresApi(17)
    private static void readRealSize(Display display, Point outSize) {
        display.getRealSize(outSize);
    }
    @RequiresApi(23)
    private static void readModeSize(Display display, Point outSize) {
        Display.Mode mode = display.getMode();
        outSize.x = mode.getPhysicalWidth();
        outSize.y = mode.getPhysicalHeight();
    }

    @Nullable
    private static String getSystemProperty(String name) {
        // Reads a hidden API by reflection. Any failure is logged and returns null.
        try {
            @SuppressWarnings("PrivateApi")
            Class<?> systemPropertiesClazz = Class.forName("android.os.SystemProperties");
            return (String)
                    systemPropertiesClazz.getMethod("get", String.class).invoke(systemPropertiesClazz, name);
        } catch (Exception e) {
            Log.e("Kaspen", "Failed to read system property " + name, e);
            return null;
        }
    }


    /**
     * True only when the current UI mode type is television.
     */
    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * The separator is a regular expression. Limit -1 keeps trailing empty strings.
     */
    public static String[] split(String value, String regex) {
        return value.split(regex, -1);
    }

}
