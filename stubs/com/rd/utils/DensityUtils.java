// Stand-in for romandanylyk PageIndicatorView DensityUtils (not served by any registry): dp to pixels at the system display density.
package com.rd.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
