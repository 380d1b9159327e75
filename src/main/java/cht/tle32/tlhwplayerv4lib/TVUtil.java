/*
 * Holds the device manufacturer and model strings as constants, read once.
 */
package cht.tle32.tlhwplayerv4lib;

import android.os.Build;

public abstract class TVUtil {

    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
}
