package tl.android.mod.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Whether a screen can still take UI work.
 */
public class Availability {

    /** False for null, or an activity that is finishing or destroyed. */
    public static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True when the fragment is attached to a live activity and has its view. */
    public static boolean isAvailable(Fragment fragment) {
        return fragment != null && fragment.isAdded() && isAvailable(fragment.getActivity()) && fragment.getView() != null;
    }

    /** An activity context is checked as an activity; any other non-null context is available. */
    public static boolean isAvailable(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) break;
            c = base;
        }
        return c instanceof Activity ? isAvailable((Activity) c) : context != null;
    }
}
