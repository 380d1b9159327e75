/*
 * Looks up the event-area row's child views under a given root view and stores them in the
 * matching fields of an ItemAdapter.EventAreaItemViewHolder. unbind clears those fields again. The
 * constructor fills the fields, and unbind undoes that once; a second unbind throws
 * IllegalStateException.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tl.android.mod.R;

public class ItemAdapter$EventAreaItemViewHolder_ViewBinding
implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    public ItemAdapter.EventAreaItemViewHolder target;

    @UiThread
    public ItemAdapter$EventAreaItemViewHolder_ViewBinding(ItemAdapter.EventAreaItemViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: a missing id, or a view of the wrong class, makes the Butter
        // Knife helper throw with the field named in the message.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", CircleImageView.class);
        target.mPeriodTextView = Utils.castView(Utils.findRequiredView(source, R.id.period_text, "field 'mPeriodTextView'"), R.id.period_text, "field 'mPeriodTextView'", TextView.class);
        target.mChannelNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.channel_name_text, "field 'mChannelNameTextView'"), R.id.channel_name_text, "field 'mChannelNameTextView'", TextView.class);
        target.mProgramNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.program_name_text, "field 'mProgramNameTextView'"), R.id.program_name_text, "field 'mProgramNameTextView'", TextView.class);
        target.mBtnMoreView = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMoreView'");
    }

    @Override
    public final void unbind() {
        ItemAdapter.EventAreaItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImageView = null;
        target.mPeriodTextView = null;
        target.mChannelNameTextView = null;
        target.mProgramNameTextView = null;
        target.mBtnMoreView = null;
    }
}
