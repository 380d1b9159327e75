/*
 * Shows toast messages from either a string resource or a literal string. Every overload does
 * nothing when the context is null, and each toast is built on the application context. The
 * overloads without longDisplay always use LENGTH_LONG.
 */
package tl.android.mod.menu.util;

import android.content.Context;
import android.widget.Toast;

public class Alert {

    public static void show(Context context, int resourceId) {
        if (null != context) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, context.getString(resourceId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Setting longDisplay to false picks LENGTH_SHORT. The resource text is still resolved through
     * the context that was passed in.
     */
    public static void show(Context context, int resourceId, boolean longDisplay) {
        if (null != context) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, context.getString(resourceId), longDisplay ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String message, boolean longDisplay) {
        if (null != context) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, message, longDisplay ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String message) {
        if (null != context) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
        }
    }


}
