/*
 * Binds four views of a SettingMyHomeActivity layout into the activity and clears them again in
 * unbind: the toolbar, its title text, the back image and a RadioGroup.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;

public class SettingMyHomeActivity_ViewBinding implements Unbinder {
    private SettingMyHomeActivity target;

    @UiThread
    public SettingMyHomeActivity_ViewBinding(SettingMyHomeActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.bar_text_tv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_tv'", TextView.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        // The group is fetched with a RadioGroup type check, so the activity can use it as a
        // RadioGroup without casting.
        target.setting_my_home_radio_group = Utils.findRequiredViewAsType(source, R.id.setting_my_home_radio_group, "field 'setting_my_home_radio_group'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once. The first call sets this.target to null, so the null check
        // throws on any call after it.
        SettingMyHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.bar_text_tv = null;
        target.back_arrow_imageView = null;
        target.setting_my_home_radio_group = null;
    }
}
