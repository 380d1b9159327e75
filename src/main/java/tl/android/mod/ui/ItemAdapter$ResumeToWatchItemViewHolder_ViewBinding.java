/*
 * Binds the four view fields of a resume-to-watch row holder, including a progress bar, to
 * children of its row view, and clears them on unbind. The constructor fails if any id is missing
 * or holds the wrong class. Unbind may run once; after it target is null and a repeat call throws.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$ResumeToWatchItemViewHolder_ViewBinding implements Unbinder {
    public ItemAdapter.ResumeToWatchItemViewHolder target;

    @UiThread
    public ItemAdapter$ResumeToWatchItemViewHolder_ViewBinding(ItemAdapter.ResumeToWatchItemViewHolder resumeToWatchItemViewHolder, View view) {
        this.target = resumeToWatchItemViewHolder;
        resumeToWatchItemViewHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", ImageView.class);
        // The progress child must be a ProgressBar, because castView rejects any other class with
        // the quoted field text in its message.
        resumeToWatchItemViewHolder.mProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'mProgressBar'"), R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        resumeToWatchItemViewHolder.mSeriesTextView = Utils.castView(Utils.findRequiredView(view, R.id.series_text, "field 'mSeriesTextView'"), R.id.series_text, "field 'mSeriesTextView'", TextView.class);
        resumeToWatchItemViewHolder.mTitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // A null target here means this binding was already released.
        ItemAdapter.ResumeToWatchItemViewHolder resumeToWatchItemViewHolder = this.target;
        if (resumeToWatchItemViewHolder != null) {
            this.target = null;
            resumeToWatchItemViewHolder.mImageView = null;
            resumeToWatchItemViewHolder.mProgressBar = null;
            resumeToWatchItemViewHolder.mSeriesTextView = null;
            resumeToWatchItemViewHolder.mTitleTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
