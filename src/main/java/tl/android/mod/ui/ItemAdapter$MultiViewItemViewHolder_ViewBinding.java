/*
 * Binds the twelve child views of a multi-view row, found by id under a root view, into an
 * ItemAdapter.MultiViewItemViewHolder, and sets them all back to null on unbind. The layout must
 * contain every id with a compatible view class, or construction throws. After that the holder's
 * fields stay set until the single allowed unbind.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$MultiViewItemViewHolder_ViewBinding
implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    public ItemAdapter.MultiViewItemViewHolder target;

    @UiThread
    public ItemAdapter$MultiViewItemViewHolder_ViewBinding(ItemAdapter.MultiViewItemViewHolder target, View source) {
        this.target = target;
        // The container is stored without a cast, so any view class may carry this id.
        target.mContainerView = Utils.findRequiredView(source, R.id.container, "field 'mContainerView'");
        target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'", ImageView.class);
        // The container views in this binding are typed as plain View, while the views inside them
        // are cast. Each container and its content are separate required lookups, so both ids must
        // exist.
        target.mTag5GTextContainerView = Utils.findRequiredView(source, R.id.tag_5g_text_container, "field 'mTag5GTextContainerView'");
        // This view is cast to ImageView despite the text-style field name, so the layout must
        // supply an ImageView for this id.
        target.mTag5GTextView = Utils.castView(Utils.findRequiredView(source, R.id.tag_5g_text, "field 'mTag5GTextView'"), R.id.tag_5g_text, "field 'mTag5GTextView'", ImageView.class);
        target.mLocationContainerView = Utils.findRequiredView(source, R.id.location_container, "field 'mLocationContainerView'");
        target.mLocationTextView = Utils.castView(Utils.findRequiredView(source, R.id.location_text, "field 'mLocationTextView'"), R.id.location_text, "field 'mLocationTextView'", TextView.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.time_text, "field 'mTimeTextView'"), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        target.mSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
        // The custom button is bound as a TextView, unlike the play button below, which is an
        // ImageView.
        target.mBtnCustomView = Utils.castView(Utils.findRequiredView(source, R.id.btn_custom, "field 'mBtnCustomView'"), R.id.btn_custom, "field 'mBtnCustomView'", TextView.class);
        target.mBtnPlayView = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlayView'"), R.id.btn_play, "field 'mBtnPlayView'", ImageView.class);
        target.mTagImageView = Utils.castView(Utils.findRequiredView(source, R.id.tag_image, "field 'mTagImageView'"), R.id.tag_image, "field 'mTagImageView'", ImageView.class);
    }

    @Override
    public final void unbind() {
        ItemAdapter.MultiViewItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this reference first is what makes a second unbind throw rather than run again.
        this.target = null;
        target.mContainerView = null;
        target.mImageView = null;
        target.mTag5GTextContainerView = null;
        target.mTag5GTextView = null;
        target.mLocationContainerView = null;
        target.mLocationTextView = null;
        target.mTitleTextView = null;
        target.mTimeTextView = null;
        target.mSubtitleTextView = null;
        target.mBtnCustomView = null;
        target.mBtnPlayView = null;
        target.mTagImageView = null;
    }
}
