/*
 * Binds the four views of the purchase record screen into fields of PurchaseRecordActivity and
 * clears them again; the constructor looks each view up in source, so the activity's layout must
 * already be in place, and unbind undoes it once.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tl.android.mod.R;

public class PurchaseRecordActivity_ViewBinding implements Unbinder
{
    public PurchaseRecordActivity target;

    @UiThread
    public PurchaseRecordActivity_ViewBinding(PurchaseRecordActivity target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is of another
        // type, and the quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        PurchaseRecordActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
