/*
 * Binds eleven views of a SubscribeTermActivity layout into the activity. These include two sets
 * of text view, plain view and LinearLayout, one for continue and one for daily, plus a
 * CustomViewPager. The constructor resolves each id under source. unbind drops the activity
 * reference and nulls all eleven fields in the same order, so it belongs after binding and may run
 * only once.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;
import tl.android.mod.menu.view.CustomViewPager;

public class SubscribeTermActivity_ViewBinding implements Unbinder {
    private SubscribeTermActivity target;

    @UiThread
    public SubscribeTermActivity_ViewBinding(SubscribeTermActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        // Unlike the other screens in this package, this one stores the title text in
        // bar_text_view rather than bar_text_tv.
        target.bar_text_view = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_view'", TextView.class);
        target.continue_rent_tv = Utils.findRequiredViewAsType(source, R.id.continue_rent_tv, "field 'continue_rent_tv'", TextView.class);
        target.daily_rent_tv = Utils.findRequiredViewAsType(source, R.id.daily_rent_tv, "field 'daily_rent_tv'", TextView.class);
        // The two plain views use findRequiredView, which skips the type check, so any View at
        // these ids is accepted.
        target.continue_rent_view = Utils.findRequiredView(source, R.id.continue_rent_view, "field 'continue_rent_view'");
        target.daily_rent_view = Utils.findRequiredView(source, R.id.daily_rent_view, "field 'daily_rent_view'");
        target.continue_rent_linearlayout = Utils.findRequiredViewAsType(source, R.id.continue_rent_layout, "field 'continue_rent_linearlayout'", LinearLayout.class);
        target.daily_rent_linearlayout = Utils.findRequiredViewAsType(source, R.id.daily_rent_layout, "field 'daily_rent_linearlayout'", LinearLayout.class);
        // The pager is looked up as the project's CustomViewPager, so the layout must use that
        // class or a subclass at this id, not a plain ViewPager.
        target.pager = Utils.findRequiredViewAsType(source, R.id.subscribe_pager, "field 'pager'", CustomViewPager.class);
        target.test_button = Utils.findRequiredViewAsType(source, R.id.test_button, "field 'test_button'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeTermActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.back_arrow_imageView = null;
        target.bar_text_view = null;
        target.continue_rent_tv = null;
        target.daily_rent_tv = null;
        target.continue_rent_view = null;
        target.daily_rent_view = null;
        target.continue_rent_linearlayout = null;
        target.daily_rent_linearlayout = null;
        target.pager = null;
        target.test_button = null;
    }
}
