/*
 * Switches playback to the channel element the user taps. While switchBusy is set, the tap is
 * refused and a short toast is shown instead. ChannelDetailDualActivity$36 sets that flag when a
 * pre-roll ad starts, and ChannelDetailDualActivity$36$3 clears it two seconds later.
 */
package tl.android.mod.ui.dual;

import android.os.Parcelable;
import android.widget.Toast;

import tl.android.mod.model.Element;
import tl.android.mod.ui.ElementBuilder;

class ChannelDetailDualActivity$34 implements ElementBuilder.OnItemClickListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$34(ChannelDetailDualActivity channelDetailDualActivity) {
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        if (parcelable instanceof Element) {
            ChannelDetailDualActivity channelDetailDualActivity = this.activity;
            if (!channelDetailDualActivity.switchBusy) {
                Element element = (Element) parcelable;
                // mElement is set first because refreshTitle and loadContent read it. The chat
                // room state is then updated with the new element's content id.
                channelDetailDualActivity.mElement = element;
                channelDetailDualActivity.refreshTitle();
                this.activity.loadContent();
                this.activity.updateChatRoomState(element.getContentPk());
                return;
            }
            Toast.makeText(channelDetailDualActivity, "系統忙碌中", Toast.LENGTH_SHORT).show();
        }
    }
}
