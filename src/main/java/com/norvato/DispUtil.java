package com.norvato;

import android.content.Context;

/**
 * Display unit conversion.
 */
public class DispUtil {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
