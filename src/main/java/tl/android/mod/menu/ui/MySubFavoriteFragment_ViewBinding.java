/*
 * Binds a tab layout and a view pager from a MySubFavoriteFragment layout into the fragment, using
 * ids that differ from those of the favorite activity's own tab layout and pager. unbind clears
 * both fields once, and a second call throws.
 */
package tl.android.mod.menu.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tl.android.mod.menu.R;

public class MySubFavoriteFragment_ViewBinding implements Unbinder {
    private MySubFavoriteFragment target;

    @UiThread
    public MySubFavoriteFragment_ViewBinding(MySubFavoriteFragment target, View source) {
        this.target = target;

        // Both lookups must succeed for construction to complete, and a missing or mistyped view
        // raises an exception that names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sub_favorite_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sub_favorite_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySubFavoriteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
