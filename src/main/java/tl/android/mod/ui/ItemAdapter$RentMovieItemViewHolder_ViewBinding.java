/*
 * Binds the seven view fields of a rent-movie row holder to children of its row view, and clears
 * them on unbind. Every field except the image is found with findRequiredView and then checked
 * with castView. A missing id or wrong class fails in the constructor, and a second unbind throws.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$RentMovieItemViewHolder_ViewBinding implements Unbinder {
    public ItemAdapter.RentMovieItemViewHolder target;

    @UiThread
    public ItemAdapter$RentMovieItemViewHolder_ViewBinding(ItemAdapter.RentMovieItemViewHolder rentMovieItemViewHolder, View view) {
        this.target = rentMovieItemViewHolder;
        // The image uses the single-call lookup, which checks the class in the same step.
        rentMovieItemViewHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", ImageView.class);
        rentMovieItemViewHolder.mScoreTextView = Utils.castView(Utils.findRequiredView(view, R.id.score_text, "field 'mScoreTextView'"), R.id.score_text, "field 'mScoreTextView'", TextView.class);
        rentMovieItemViewHolder.mSubtitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
        rentMovieItemViewHolder.mTitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        // The type_text child is checked as an ImageView, so the layout must supply an ImageView
        // under that id.
        rentMovieItemViewHolder.mTypeTextView = Utils.castView(Utils.findRequiredView(view, R.id.type_text, "field 'mTypeTextView'"), R.id.type_text, "field 'mTypeTextView'", ImageView.class);
        rentMovieItemViewHolder.mTagImageView = Utils.castView(Utils.findRequiredView(view, R.id.tag_image, "field 'mTagImageView'"), R.id.tag_image, "field 'mTagImageView'", ImageView.class);
        // tag_image and tag_image_RD are separate ids, and both are required, so the layout must
        // contain both.
        rentMovieItemViewHolder.mTagImageView_RD = Utils.castView(Utils.findRequiredView(view, R.id.tag_image_RD, "field 'mTagImageView_RD'"), R.id.tag_image_RD, "field 'mTagImageView_RD'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ItemAdapter.RentMovieItemViewHolder rentMovieItemViewHolder = this.target;
        if (rentMovieItemViewHolder != null) {
            // Clearing target before the fields makes a repeated unbind reach the throw below.
            this.target = null;
            rentMovieItemViewHolder.mImageView = null;
            rentMovieItemViewHolder.mScoreTextView = null;
            rentMovieItemViewHolder.mSubtitleTextView = null;
            rentMovieItemViewHolder.mTitleTextView = null;
            rentMovieItemViewHolder.mTypeTextView = null;
            rentMovieItemViewHolder.mTagImageView = null;
            rentMovieItemViewHolder.mTagImageView_RD = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
