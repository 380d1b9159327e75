/*
 * Binds the title, content and date TextViews of a message row into an
 * ItemAdapter.MessageItemViewHolder and nulls them on unbind. All three ids are required and must
 * be TextViews, or construction throws.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$MessageItemViewHolder_ViewBinding
implements Unbinder {
    public ItemAdapter.MessageItemViewHolder target;

    @UiThread
    public ItemAdapter$MessageItemViewHolder_ViewBinding(ItemAdapter.MessageItemViewHolder target, View source) {
        this.target = target;
        // The two lookup styles used here do the same thing: find the required view, then cast it
        // to the requested class.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mContentTextView = Utils.castView(Utils.findRequiredView(source, R.id.content_text, "field 'mContentTextView'"), R.id.content_text, "field 'mContentTextView'", TextView.class);
        target.mDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        ItemAdapter.MessageItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the binding's reference first lets the null check reject a second unbind.
        this.target = null;
        target.mTitleTextView = null;
        target.mContentTextView = null;
        target.mDateTextView = null;
    }
}
