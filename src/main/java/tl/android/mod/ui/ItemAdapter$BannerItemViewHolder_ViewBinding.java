/*
 * Copies the views of a banner item's layout into the fields of a BannerItemViewHolder and clears
 * them again. The constructor finds each field by its resource id in the item view and casts it.
 * Every lookup is required, so a missing id or a wrong widget type fails at bind time with an
 * exception naming the field. unbind detaches the holder and nulls every field, and it may be
 * called only once.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvozo.ad.AdView;

import tl.android.mod.R;

public class ItemAdapter$BannerItemViewHolder_ViewBinding
    implements Unbinder
{

    /**
     * Holder whose fields this binding fills; it becomes null once unbind has run, and that null
     * is how a second unbind is detected.
     */
    public ItemAdapter.BannerItemViewHolder target;

    @UiThread
    public ItemAdapter$BannerItemViewHolder_ViewBinding(ItemAdapter.BannerItemViewHolder holder, View view)
    {
        target = holder;
        holder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", ImageView.class);
        holder.mLiveTagImageView = Utils.castView(Utils.findRequiredView(view, R.id.live_tag_image, "field 'mLiveTagImageView'"), R.id.live_tag_image, "field 'mLiveTagImageView'", ImageView.class);
        holder.mTagImageView = Utils.castView(Utils.findRequiredView(view, R.id.tag_image, "field 'mTagImageView'"), R.id.tag_image, "field 'mTagImageView'", ImageView.class);
        holder.mFreeTagImageView = Utils.castView(Utils.findRequiredView(view, R.id.free_tag_image, "field 'mFreeTagImageView'"), R.id.free_tag_image, "field 'mFreeTagImageView'", ImageView.class);
        holder.mSubtitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
        holder.mTitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        holder.mIndicatorView = Utils.findRequiredView(view, R.id.indicator, "field 'mIndicatorView'");
        holder.mContentContainerView = Utils.findRequiredView(view, R.id.content_container, "field 'mContentContainerView'");
        holder.mContainerView = Utils.findRequiredView(view, R.id.container, "field 'mContainerView'");
        holder.mMaskView = Utils.findRequiredView(view, R.id.mask, "field 'mMaskView'");
        // The ad slot is bound like the other views, as a required AdView, so a layout without the
        // ad id cannot be bound by this class.
        holder.adview = Utils.castView(Utils.findRequiredView(view, R.id.ad, "field 'adview'"), R.id.ad, "field 'adview'", AdView.class);
    }

    @Override
    public final void unbind()
    {
        ItemAdapter.BannerItemViewHolder banneritemviewholder = target;
        if(banneritemviewholder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // The target is cleared before the fields, so any later unbind throws instead of
            // touching the holder again.
            target = null;
            banneritemviewholder.mImageView = null;
            banneritemviewholder.mLiveTagImageView = null;
            banneritemviewholder.mTagImageView = null;
            banneritemviewholder.mFreeTagImageView = null;
            banneritemviewholder.mSubtitleTextView = null;
            banneritemviewholder.mTitleTextView = null;
            banneritemviewholder.mIndicatorView = null;
            banneritemviewholder.mContentContainerView = null;
            banneritemviewholder.mContainerView = null;
            banneritemviewholder.mMaskView = null;
            banneritemviewholder.adview = null;
            return;
        }
    }
}
