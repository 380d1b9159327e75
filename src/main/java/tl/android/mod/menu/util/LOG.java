/*
 * Wraps Android logging under one fixed tag. Verbose, info, debug and warning output are gated by
 * the DEBUG constant, which is false here, so only e writes anything.
 */
package tl.android.mod.menu.util;

import android.util.Log;

public class LOG {

    public static final boolean DEBUG = false;

    public static final String TAG = "HamiVideo";

    public static void v(String message) {
        if(DEBUG) Log.v(TAG, message);
    }

    public static void i(String message) {
        if(DEBUG) Log.i(TAG, message);
    }

    public static void d(String message) {
        if(DEBUG) Log.d(TAG, message);
    }

    public static void w(String message) {
        if(DEBUG) Log.w(TAG, message);
    }

    public static void e(String message) {
        // Errors bypass the DEBUG check.
        Log.e(TAG, message);
    }
}
