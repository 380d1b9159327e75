/*
 * Declares the same methods as the Fragment version but extends ListFragment and has no
 * argument-key constant. The constructor and every method throw a RuntimeException, so none of
 * them can be used at run time.
 */
package android.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class LGListFragment extends ListFragment {

    public LGListFragment() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The action string and args Bundle are never read because the body throws first, and
     * getPackageContext likewise never returns a value.
     */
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

    public void addViewToBreadCrumb(View aView) {
        throw new RuntimeException("Stub!");
    }
}
