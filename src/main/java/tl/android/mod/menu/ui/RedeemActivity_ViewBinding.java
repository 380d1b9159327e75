/*
 * Binds eight views of a RedeemActivity layout into the activity: the toolbar parts, a
 * RecyclerView, an EditText, a submit Button and one clear-text view. Each field is set once in
 * the constructor. unbind nulls all eight after dropping the activity reference, and calling it
 * twice throws IllegalStateException.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;

public class RedeemActivity_ViewBinding implements Unbinder {
    private RedeemActivity target;

    @UiThread
    public RedeemActivity_ViewBinding(RedeemActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.bar_text_tv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_tv'", TextView.class);
        // bar_action_tv is stored as cancel_tv here, the same name TicketActivity_ViewBinding uses
        // for that id.
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.bar_action_tv, "field 'cancel_tv'", TextView.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        target.discount_recyclerview = Utils.findRequiredViewAsType(source, R.id.discount_recycler_view, "field 'discount_recyclerview'", RecyclerView.class);
        target.code_edit_tv = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'code_edit_tv'", EditText.class);
        target.submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit_button'", Button.class);
        // findRequiredView returns a plain View with no type check, so mBtnClearText only needs to
        // be some View in the layout, while every other field here is checked against its class.
        target.mBtnClearText = Utils.findRequiredView(source, R.id.clear_text_button, "field 'mBtnClearText'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields are cleared makes any repeated call stop at the
        // check above.
        this.target = null;

        target.mToolbar = null;
        target.bar_text_tv = null;
        target.cancel_tv = null;
        target.back_arrow_imageView = null;
        target.discount_recyclerview = null;
        target.code_edit_tv = null;
        target.submit_button = null;
        target.mBtnClearText = null;
    }
}
