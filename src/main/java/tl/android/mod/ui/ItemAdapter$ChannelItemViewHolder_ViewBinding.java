/*
 * Binds the view fields of a ChannelItemViewHolder from its item layout and clears them on unbind.
 * Only the image, channel name and program name are required lookups. The other nine use plain
 * findViewById, so this binding also serves layouts that leave those views out, and the matching
 * holder fields are then null. Code using those nine fields has to allow for null. unbind nulls
 * all twelve fields once and throws if it is called again.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$ChannelItemViewHolder_ViewBinding
    implements Unbinder
{

    /**
     * Bound holder, cleared by unbind; a null value here marks the bindings as already released.
     */
    public ItemAdapter.ChannelItemViewHolder target;

    @UiThread
    public ItemAdapter$ChannelItemViewHolder_ViewBinding(ItemAdapter.ChannelItemViewHolder channelitemviewholder, View view)
    {
        target = channelitemviewholder;
        // Optional lookup: findViewById returns null when the layout lacks ll_root, and castView
        // passes that null through instead of throwing.
        channelitemviewholder.ll_root = Utils.castView(view.findViewById(R.id.ll_root), R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // Required lookup: a layout without the image id throws here with a message naming
        // mImageView.
        channelitemviewholder.mImageView = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'", ImageView.class);
        channelitemviewholder.mTagImageView = Utils.castView(view.findViewById(R.id.tagimage), R.id.tagimage, "field 'mTagImageView'", ImageView.class);
        channelitemviewholder.mTimeTextView = Utils.castView(view.findViewById(R.id.time_text), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        channelitemviewholder.mChannelNameTextView = Utils.castView(Utils.findRequiredView(view, R.id.channel_name_text, "field 'mChannelNameTextView'"), R.id.channel_name_text, "field 'mChannelNameTextView'", TextView.class);
        channelitemviewholder.mProgramNameTextView = Utils.castView(Utils.findRequiredView(view, R.id.program_name_text, "field 'mProgramNameTextView'"), R.id.program_name_text, "field 'mProgramNameTextView'", TextView.class);
        channelitemviewholder.mChannelNumberTextView = Utils.castView(view.findViewById(R.id.channel_number_text), R.id.channel_number_text, "field 'mChannelNumberTextView'", TextView.class);
        channelitemviewholder.mBtnFavoriteView = Utils.castView(view.findViewById(R.id.btn_favorite), R.id.btn_favorite, "field 'mBtnFavoriteView'", ImageView.class);
        // The alarm and program-list controls are expected to be Buttons; the alarm click handler
        // later swaps this button's background image.
        channelitemviewholder.mBtnSearchProgramAlarm = Utils.castView(view.findViewById(R.id.search_program_item_alarm), R.id.search_program_item_alarm, "field 'mBtnSearchProgramAlarm'", Button.class);
        channelitemviewholder.mBtnSearchProgramList = Utils.castView(view.findViewById(R.id.search_program_list), R.id.search_program_list, "field 'mBtnSearchProgramList'", Button.class);
        channelitemviewholder.mEPGChannelTitle = Utils.castView(view.findViewById(R.id.epg_channel_title), R.id.epg_channel_title, "field 'mEPGChannelTitle'", TextView.class);
        channelitemviewholder.graymask = Utils.castView(view.findViewById(R.id.graymask), R.id.graymask, "field 'graymask'", LinearLayout.class);
    }

    @Override
    public final void unbind()
    {
		ItemAdapter.ChannelItemViewHolder channelitemviewholder = target;
        if(channelitemviewholder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		// Cleared before the fields, so a second unbind hits the exception above.
		target = null;
		channelitemviewholder.ll_root = null;
        channelitemviewholder.mImageView = null;
        channelitemviewholder.mTagImageView = null;
        channelitemviewholder.mTimeTextView = null;
        channelitemviewholder.mChannelNameTextView = null;
        channelitemviewholder.mProgramNameTextView = null;
        channelitemviewholder.mChannelNumberTextView = null;
        channelitemviewholder.mBtnFavoriteView = null;
        channelitemviewholder.mBtnSearchProgramAlarm = null;
        channelitemviewholder.mBtnSearchProgramList = null;
		channelitemviewholder.mEPGChannelTitle = null;
        channelitemviewholder.graymask = null;
    }
}
