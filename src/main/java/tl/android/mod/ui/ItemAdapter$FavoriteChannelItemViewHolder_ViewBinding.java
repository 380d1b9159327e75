/*
 * Locates the eight child views of a favourite-channel row under a root view, including a date
 * block with its own date and weekday text, and stores them in an
 * ItemAdapter.FavoriteChannelItemViewHolder. unbind releases all of them. Every id is required,
 * and the calls go construct, then unbind at most once.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$FavoriteChannelItemViewHolder_ViewBinding
implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    public ItemAdapter.FavoriteChannelItemViewHolder target;

    @UiThread
    public ItemAdapter$FavoriteChannelItemViewHolder_ViewBinding(ItemAdapter.FavoriteChannelItemViewHolder target, View source) {
        this.target = target;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
        target.mTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.time_text, "field 'mTimeTextView'"), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        target.mChannelNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.channel_name_text, "field 'mChannelNameTextView'"), R.id.channel_name_text, "field 'mChannelNameTextView'", TextView.class);
        target.mProgramNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.program_name_text, "field 'mProgramNameTextView'"), R.id.program_name_text, "field 'mProgramNameTextView'", TextView.class);
        // The favourite button is cast to ImageView, so the layout must use an ImageView or a
        // subclass for this id, or binding throws.
        target.mBtnFavoriteView = Utils.castView(Utils.findRequiredView(source, R.id.btn_favorite, "field 'mBtnFavoriteView'"), R.id.btn_favorite, "field 'mBtnFavoriteView'", ImageView.class);
        // The date container needs no cast, so any view class is accepted for this id.
        target.mDateContainerView = Utils.findRequiredView(source, R.id.date_container, "field 'mDateContainerView'");
        target.mDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'", TextView.class);
        target.mWeekdayTextView = Utils.castView(Utils.findRequiredView(source, R.id.weekday_text, "field 'mWeekdayTextView'"), R.id.weekday_text, "field 'mWeekdayTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        ItemAdapter.FavoriteChannelItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the binding's reference first means the null check above fails on any later
        // call, which makes unbind one-shot.
        this.target = null;
        target.mImageView = null;
        target.mTimeTextView = null;
        target.mChannelNameTextView = null;
        target.mProgramNameTextView = null;
        target.mBtnFavoriteView = null;
        target.mDateContainerView = null;
        target.mDateTextView = null;
        target.mWeekdayTextView = null;
    }
}
