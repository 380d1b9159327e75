/*
 * Declares a Fragment subclass whose methods would set and read a package context and add or
 * remove views in a bread crumb. The constructor and every method throw a RuntimeException, so
 * only ARG_PACKAGE_NAME is usable.
 */
package android.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class LGFragment extends Fragment {

    /**
     * This is a compile-time constant, so its value is copied into each caller that uses it.
     */
    public static final String ARG_PACKAGE_NAME = "arg_package_name";

    public LGFragment() {
        throw new RuntimeException("Stub!");
    }

    public void setPackageContext(Context context, String action, Bundle args) {
        throw new RuntimeException("Stub!");
    }

    public Context getPackageContext() {
        throw new RuntimeException("Stub!");
    }

    public boolean isRemoteFragment() {
        throw new RuntimeException("Stub!");
    }

    public void removeViewFromBreadCrumb() {
        throw new RuntimeException("Stub!");
    }

    public void addViewToBreadCrumb(View aView, RelativeLayout.LayoutParams params) {
        throw new RuntimeException("Stub!");
    }

    /**
     * This overload takes no layout parameters, and like the two-argument form it throws before
     * using its argument.
     */
    public void addViewToBreadCrumb(View aView) {
        throw new RuntimeException("Stub!");
    }
}
