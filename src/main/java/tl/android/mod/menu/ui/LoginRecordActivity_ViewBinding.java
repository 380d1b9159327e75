/*
 * Wires the views of a LoginRecordActivity layout into that activity's fields and later clears
 * them. The constructor looks up five required views by id under the given root view and assigns
 * them. unbind drops the reference to the activity and nulls the same five fields, so it must come
 * after construction and may run only once.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;

public class LoginRecordActivity_ViewBinding implements Unbinder {
    private LoginRecordActivity target;

    @UiThread
    public LoginRecordActivity_ViewBinding(LoginRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class, and the quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.bar_text_tv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_tv'", TextView.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        target.login_acc_tv = Utils.findRequiredViewAsType(source, R.id.login_acc_tv, "field 'login_acc_tv'", TextView.class);
        target.login_info_recyclerView = Utils.findRequiredViewAsType(source, R.id.login_info_recycler_view, "field 'login_info_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.bar_text_tv = null;
        target.back_arrow_imageView = null;
        target.login_acc_tv = null;
        target.login_info_recyclerView = null;
    }
}
