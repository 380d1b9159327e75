/*
 * Fills the view fields of a BlockChannelItemViewHolder from its item layout and clears them on
 * unbind. Each of the eight fields is found by resource id through a required lookup. The layout
 * must contain every id with a compatible widget type, or binding throws with the field name in
 * the message. After unbind the holder's fields are null and this binding cannot be used again.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$BlockChannelItemViewHolder_ViewBinding
    implements Unbinder
{

    /**
     * Bound holder, set in the constructor and cleared by unbind, which treats a null value as the
     * signal to reject a repeated call.
     */
    public ItemAdapter.BlockChannelItemViewHolder target;

    @UiThread
    public ItemAdapter$BlockChannelItemViewHolder_ViewBinding(ItemAdapter.BlockChannelItemViewHolder blockchannelitemviewholder, View view)
    {
        target = blockchannelitemviewholder;
        blockchannelitemviewholder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", ImageView.class);
        blockchannelitemviewholder.mTimeTextView = Utils.castView(Utils.findRequiredView(view, R.id.time_text, "field 'mTimeTextView'"), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        blockchannelitemviewholder.mChannelNameTextView = Utils.castView(Utils.findRequiredView(view, R.id.channel_name_text, "field 'mChannelNameTextView'"), R.id.channel_name_text, "field 'mChannelNameTextView'", TextView.class);
        blockchannelitemviewholder.mProgramNameTextView = Utils.castView(Utils.findRequiredView(view, R.id.program_name_text, "field 'mProgramNameTextView'"), R.id.program_name_text, "field 'mProgramNameTextView'", TextView.class);
        // The favorite control is cast to ImageView, so a Button or another widget type under this
        // id fails the cast.
        blockchannelitemviewholder.mBtnFavoriteView = Utils.castView(Utils.findRequiredView(view, R.id.btn_favorite, "field 'mBtnFavoriteView'"), R.id.btn_favorite, "field 'mBtnFavoriteView'", ImageView.class);
        // Kept as a plain View, so any widget type with this id is accepted; only the text and
        // image fields are cast.
        blockchannelitemviewholder.mDateContainerView = Utils.findRequiredView(view, R.id.date_container, "field 'mDateContainerView'");
        blockchannelitemviewholder.mDateTextView = Utils.castView(Utils.findRequiredView(view, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'", TextView.class);
        blockchannelitemviewholder.mWeekdayTextView = Utils.castView(Utils.findRequiredView(view, R.id.weekday_text, "field 'mWeekdayTextView'"), R.id.weekday_text, "field 'mWeekdayTextView'", TextView.class);
    }

    @Override
    public final void unbind()
    {
        ItemAdapter.BlockChannelItemViewHolder blockchannelitemviewholder = target;
        if(blockchannelitemviewholder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Cleared before the fields, so the null check above throws on the next call.
            target = null;
            blockchannelitemviewholder.mImageView = null;
            blockchannelitemviewholder.mTimeTextView = null;
            blockchannelitemviewholder.mChannelNameTextView = null;
            blockchannelitemviewholder.mProgramNameTextView = null;
            blockchannelitemviewholder.mBtnFavoriteView = null;
            blockchannelitemviewholder.mDateContainerView = null;
            blockchannelitemviewholder.mDateTextView = null;
            blockchannelitemviewholder.mWeekdayTextView = null;
            return;
        }
    }
}
