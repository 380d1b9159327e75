/*
 * Declares a PreferenceFragment subclass with package-context and breadcrumb-view methods. Its
 * constructor and every method throw RuntimeException("Stub!") when run from this code, so it
 * supplies only signatures to compile against.
 */
package android.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class LGPreferenceFragment extends PreferenceFragment {
    public LGPreferenceFragment() { throw new RuntimeException("Stub!"); }

    public boolean isRemoteFragment() { throw new RuntimeException("Stub!"); }

    public void setPackageContext(Context packageContext, String packageName, final Bundle args) { throw new RuntimeException("Stub!"); }

    public void addViewToBreadCrumb(View view, RelativeLayout.LayoutParams params) { throw new RuntimeException("Stub!"); }

    public void addViewToBreadCrumb(View view) { throw new RuntimeException("Stub!"); }

    public void removeViewFromBreadCrumb() { throw new RuntimeException("Stub!"); }

    public Context getPackageContext() { throw new RuntimeException("Stub!"); }
}
