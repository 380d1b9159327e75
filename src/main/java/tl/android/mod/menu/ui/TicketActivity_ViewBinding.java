/*
 * Binds five views of a TicketActivity layout into the activity: the toolbar, title text, action
 * text, back image and a RecyclerView. unbind nulls them, and it can run only once.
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

public class TicketActivity_ViewBinding implements Unbinder {
    private TicketActivity target;

    @UiThread
    public TicketActivity_ViewBinding(TicketActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.bar_text_tv = Utils.findRequiredViewAsType(source, R.id.bar_text, "field 'bar_text_tv'", TextView.class);
        // The ids and field names here and two lines below match RedeemActivity_ViewBinding, so
        // both screens expose the action text as cancel_tv and the list as discount_recyclerview.
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.bar_action_tv, "field 'cancel_tv'", TextView.class);
        target.back_arrow_imageView = Utils.findRequiredViewAsType(source, R.id.back_arrow_image, "field 'back_arrow_imageView'", ImageView.class);
        target.discount_recyclerview = Utils.findRequiredViewAsType(source, R.id.discount_recycler_view, "field 'discount_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketActivity target = this.target;
        // After the first unbind the target is gone and there is nothing left to clear, so a
        // repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.bar_text_tv = null;
        target.cancel_tv = null;
        target.back_arrow_imageView = null;
        target.discount_recyclerview = null;
    }
}
