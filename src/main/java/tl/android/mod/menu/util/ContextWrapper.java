/*
 * Builds a context whose configuration fixes the font scale at 1.0 and uses the device's stable
 * density, so text and layout ignore the user's font-size and display-size settings.
 */
package tl.android.mod.menu.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ContextWrapper extends android.content.ContextWrapper {
    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        config.fontScale = 1.0F;
        int newDensityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        // The density is applied only when the stable density is not 160. At 160, the context
        // keeps its current densityDpi.
        if (newDensityDpi != 160) {
            config.densityDpi = newDensityDpi;
        }
        Context c = context.createConfigurationContext(config);
        return new ContextWrapper(c);
    }
}
