/*
 * Click handler that hands a PlayingRecord to the primary listener at index 0 of the shared array,
 * and skips the call while the array or that slot is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.PlayingRecord;

class ItemAdapter$ChannelItemViewHolder$7 implements View.OnClickListener {

    public final ItemAdapter.OnItemClickListener[] listeners;
    public final PlayingRecord playingRecord;

    public ItemAdapter$ChannelItemViewHolder$7(ItemAdapter.OnItemClickListener[] listeners, PlayingRecord playingRecord) {
        this.listeners = listeners;
        this.playingRecord = playingRecord;
    }

    @Override
    public final void onClick(View view) {
        if (listeners != null && listeners[0] != null)
            listeners[0].onItemClick(playingRecord);
    }
}
