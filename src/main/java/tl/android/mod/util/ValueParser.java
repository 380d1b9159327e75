/*
 * Converts strings to int or float, returning zero for null, empty or unparsable input, and
 * printing the exception when parsing fails.
 */
package tl.android.mod.util;

public abstract class ValueParser {
    public static int parseIntOrZero(String valueString) {
        int i = 0;
        if (valueString != null) {
            try {
                if (!valueString.equals("")) {
                    // Integer.parseInt does not trim, so " 12" fails and yields 0.
                    // Float.parseFloat does trim surrounding whitespace.
                    i = Integer.parseInt(valueString);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return i;
    }

    public static float parseFloatOrZero(String valueString) {
        float val = 0.0f;
        if (valueString != null) {
            try {
                if (!valueString.equals("")) {
                    val = Float.parseFloat(valueString);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return val;
    }
}
