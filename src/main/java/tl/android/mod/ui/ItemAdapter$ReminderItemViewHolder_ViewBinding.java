/*
 * Binds the nine view fields of a reminder row holder to children of its row view, and clears them
 * on unbind. The constructor runs on the UI thread, looks up each child by resource id, and checks
 * the class of every field except the date container. Unbind nulls all nine fields and the target,
 * and a second call throws instead of passing silently.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$ReminderItemViewHolder_ViewBinding implements Unbinder {
    public ItemAdapter.ReminderItemViewHolder target;

    @UiThread
    public ItemAdapter$ReminderItemViewHolder_ViewBinding(ItemAdapter.ReminderItemViewHolder reminderItemViewHolder, View view) {
        this.target = reminderItemViewHolder;
        // findRequiredViewAsType does the lookup and the class check in one call, which the later
        // lines do as findRequiredView followed by castView. A missing id or wrong class fails
        // here, with the quoted field text in the message.
        reminderItemViewHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", ImageView.class);
        reminderItemViewHolder.mTimeTextView = Utils.castView(Utils.findRequiredView(view, R.id.time_text, "field 'mTimeTextView'"), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        reminderItemViewHolder.mChannelNameTextView = Utils.castView(Utils.findRequiredView(view, R.id.channel_name_text, "field 'mChannelNameTextView'"), R.id.channel_name_text, "field 'mChannelNameTextView'", TextView.class);
        reminderItemViewHolder.mProgramNameTextView = Utils.castView(Utils.findRequiredView(view, R.id.program_name_text, "field 'mProgramNameTextView'"), R.id.program_name_text, "field 'mProgramNameTextView'", TextView.class);
        reminderItemViewHolder.mBtnFavoriteView = Utils.castView(Utils.findRequiredView(view, R.id.btn_favorite, "field 'mBtnFavoriteView'"), R.id.btn_favorite, "field 'mBtnFavoriteView'", ImageView.class);
        // The date container is kept as a plain View, so any widget class under this id is
        // accepted.
        reminderItemViewHolder.mDateContainerView = Utils.findRequiredView(view, R.id.date_container, "field 'mDateContainerView'");
        reminderItemViewHolder.mDateTextView = Utils.castView(Utils.findRequiredView(view, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'", TextView.class);
        reminderItemViewHolder.mWeekdayTextView = Utils.castView(Utils.findRequiredView(view, R.id.weekday_text, "field 'mWeekdayTextView'"), R.id.weekday_text, "field 'mWeekdayTextView'", TextView.class);
        // The field name keeps the underscores of the resource id. Renaming the field in the
        // holder means changing both this line and unbind.
        reminderItemViewHolder.channel_number_text_TextView = Utils.castView(Utils.findRequiredView(view, R.id.channel_number_text, "field 'channel_number_text_TextView'"), R.id.channel_number_text, "field 'channel_number_text_TextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // target works as the bound flag: non-null means the fields are still set.
        ItemAdapter.ReminderItemViewHolder reminderItemViewHolder = this.target;
        if (reminderItemViewHolder != null) {
            this.target = null;
            reminderItemViewHolder.mImageView = null;
            reminderItemViewHolder.mTimeTextView = null;
            reminderItemViewHolder.mChannelNameTextView = null;
            reminderItemViewHolder.mProgramNameTextView = null;
            reminderItemViewHolder.mBtnFavoriteView = null;
            reminderItemViewHolder.mDateContainerView = null;
            reminderItemViewHolder.mDateTextView = null;
            reminderItemViewHolder.mWeekdayTextView = null;
            reminderItemViewHolder.channel_number_text_TextView = null;
            return;
        }
        // Reached only when target is already null, which happens after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
