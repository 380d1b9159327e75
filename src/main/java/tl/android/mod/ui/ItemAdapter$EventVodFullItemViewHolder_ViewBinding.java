/*
 * Finds the image, text and tag views of a full-width event video row under a root view and
 * assigns them to an ItemAdapter.EventVodFullItemViewHolder. unbind sets all six fields back to
 * null, so the holder no longer refers to the row's views. Calls must follow the order construct,
 * then unbind at most once.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$EventVodFullItemViewHolder_ViewBinding
implements Unbinder {
    public ItemAdapter.EventVodFullItemViewHolder target;

    @UiThread
    public ItemAdapter$EventVodFullItemViewHolder_ViewBinding(ItemAdapter.EventVodFullItemViewHolder target, View source) {
        this.target = target;
        // A failed lookup throws during construction, so a layout missing any of these ids fails
        // as soon as the holder is bound rather than on first use.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
        target.mPeriodTextView = Utils.castView(Utils.findRequiredView(source, R.id.period_text, "field 'mPeriodTextView'"), R.id.period_text, "field 'mPeriodTextView'", TextView.class);
        target.mDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'", TextView.class);
        target.mSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        // The tag is stored untyped as a View, so only its presence is required.
        target.mFreeTagView = Utils.findRequiredView(source, R.id.free_tag, "field 'mFreeTagView'");
    }

    @Override
    public final void unbind() {
        ItemAdapter.EventVodFullItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the binding's own target first makes a repeated unbind throw instead of silently
        // clearing nothing.
        this.target = null;
        target.mImageView = null;
        target.mPeriodTextView = null;
        target.mDateTextView = null;
        target.mSubtitleTextView = null;
        target.mTitleTextView = null;
        target.mFreeTagView = null;
    }
}
