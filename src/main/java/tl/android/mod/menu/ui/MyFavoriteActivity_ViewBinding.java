/*
 * Binds six views of a MyFavoriteActivity layout, including a tab strip and a view pager, into the
 * activity's fields and clears them again on unbind. Construction fills every field before it
 * returns. unbind nulls the same six fields and works only once, since a second call finds the
 * target already cleared.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tl.android.mod.menu.R;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
    private MyFavoriteActivity target;

    @UiThread
    public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
        this.target = target;

        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        target.barTextTv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'barTextTv'", TextView.class);
        // The id bar_action_tv is bound here to delete_all_tv, while other bindings in this
        // package map the same id to their own field names.
        target.delete_all_tv = Utils.findRequiredViewAsType(source, R.id.bar_action_tv, "field 'delete_all_tv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.favorite_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.favorite_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFavoriteActivity target = this.target;
        // Because this.target is cleared on the line below, any later call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_arrow_imageView = null;
        target.barTextTv = null;
        target.delete_all_tv = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
