/*
 * Binds seven views of an OtherSettingActivity layout: the toolbar, title text, action text and
 * back image, plus three RelativeLayout rows. Construction resolves them in order and assigns each
 * field. unbind releases the activity reference first and then nulls every bound field, after
 * which any further unbind throws.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;

public class OtherSettingActivity_ViewBinding implements Unbinder {
    private OtherSettingActivity target;

    @UiThread
    public OtherSettingActivity_ViewBinding(OtherSettingActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.bar_text_tv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_tv'", TextView.class);
        // The id bar_action_tv is exposed here as clear_tv, so code in the activity reaches that
        // view only under this name.
        target.clear_tv = Utils.findRequiredViewAsType(source, R.id.bar_action_tv, "field 'clear_tv'", TextView.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        // The three rows are looked up as RelativeLayout, so a layout that changes any of them to
        // another class fails at bind time rather than later.
        target.seting_my_home_rl = Utils.findRequiredViewAsType(source, R.id.setting_my_home_rl, "field 'seting_my_home_rl'", RelativeLayout.class);
        target.setting_my_phone_rl = Utils.findRequiredViewAsType(source, R.id.setting_my_phone_rl, "field 'setting_my_phone_rl'", RelativeLayout.class);
        target.login_record_rl = Utils.findRequiredViewAsType(source, R.id.login_record_rl, "field 'login_record_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.bar_text_tv = null;
        target.clear_tv = null;
        target.back_arrow_imageView = null;
        target.seting_my_home_rl = null;
        target.setting_my_phone_rl = null;
        target.login_record_rl = null;
    }
}
