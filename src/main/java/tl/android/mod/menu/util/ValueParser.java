/*
 * Converts strings into numbers without throwing. The four primitive parsers return 0 for null,
 * empty or unparsable input after printing the stack trace. The BigDecimal helpers round to two
 * decimal places and hand back null when no value can be built.
 */
package tl.android.mod.menu.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class ValueParser {
    /**
     * A result of 0 can come from "0", null, "" or text such as "12a" or " 12"; callers cannot
     * tell these apart.
     */
    public static int parseInt(String value) {
        try {
            if (value != null && !value.equals(""))
                return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long parseLong(String value) {
        try {
            if (value != null && !value.equals(""))
                return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static float parseFloat(String value) {
        try {
            if (value != null && !value.equals(""))
                return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double parseDouble(String value) {
        try {
            if (value != null && !value.equals(""))
                return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Values with more than two decimals are rounded half up, e.g. "1.235" gives 1.24, while "1.2"
     * keeps scale 1. Null or non-numeric text leaves the result null.
     */
    public static BigDecimal parseBigDecimal(String value) {// 只取小數點後2位
        BigDecimal decimalValue = null;
        try {
            decimalValue = new BigDecimal(value);
            if (decimalValue.scale() > 2) {
                decimalValue = decimalValue.setScale(2,
                        BigDecimal.ROUND_HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimalValue;
    }

    /**
     * A null argument throws inside the try, so the null is returned unchanged.
     */
    public static BigDecimal roundBigDecimal(BigDecimal decimalValue) {// 取小數點後2位四捨五入
        try {
            if (decimalValue.scale() > 2) {
                decimalValue = decimalValue.setScale(2,
                        BigDecimal.ROUND_HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimalValue;
    }

    /**
     * The literal text "null" also counts as empty.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

}
