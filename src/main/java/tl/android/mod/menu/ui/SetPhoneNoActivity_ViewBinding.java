/*
 * Binds six views of a SetPhoneNoActivity layout into the activity: the toolbar set, a
 * LinearLayout container, an EditText and a submit Button. The constructor is meant to run on the
 * UI thread and finishes only if every id resolves to a view of the expected class. unbind then
 * clears the same fields and refuses a second call.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;

public class SetPhoneNoActivity_ViewBinding implements Unbinder {
    private SetPhoneNoActivity target;

    @UiThread
    public SetPhoneNoActivity_ViewBinding(SetPhoneNoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.bar_text_tv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_tv'", TextView.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        // The container is requested as LinearLayout, so the layout must use LinearLayout or a
        // subclass at this id.
        target.edit_phone_no_linearlayout = Utils.findRequiredViewAsType(source, R.id.edit_phone_no_layout, "field 'edit_phone_no_linearlayout'", LinearLayout.class);
        target.submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit_button'", Button.class);
        target.phone_no_edittext = Utils.findRequiredViewAsType(source, R.id.phone_no_edit_text, "field 'phone_no_edittext'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null.
        SetPhoneNoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.bar_text_tv = null;
        target.back_arrow_imageView = null;
        target.edit_phone_no_linearlayout = null;
        target.submit_button = null;
        target.phone_no_edittext = null;
    }
}
