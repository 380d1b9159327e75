/*
 * Click handler that passes a PlayingRecord to the second listener slot. Because of the length
 * check, an array with only a primary listener ignores this click instead of indexing past its
 * end.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.PlayingRecord;

class ItemAdapter$ChannelItemViewHolder$6 implements View.OnClickListener {

    public final ItemAdapter.OnItemClickListener[] listeners;
    public final PlayingRecord playingRecord;

    public ItemAdapter$ChannelItemViewHolder$6(ItemAdapter.OnItemClickListener[] listeners, PlayingRecord playingRecord) {
        this.listeners = listeners;
        this.playingRecord = playingRecord;
    }

    @Override
    public final void onClick(View view) {
        if (listeners != null && listeners.length > 1 && listeners[1] != null)
            listeners[1].onItemClick(playingRecord);
    }
}
