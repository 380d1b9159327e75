/*
 * Click handler for a resume-to-watch row that hands its PlayingRecord to the adapter's item
 * listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.PlayingRecord;

class ItemAdapter$ResumeToWatchItemViewHolder$1 implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final PlayingRecord playingRecord;

    public ItemAdapter$ResumeToWatchItemViewHolder$1(ItemAdapter.OnItemClickListener onItemClickListener, PlayingRecord playingRecord) {
        this.listener = onItemClickListener;
        this.playingRecord = playingRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Unlike the rent-movie handlers, this one does not catch exceptions from the listener, so
        // they reach the caller. A null listener skips the call.
        ItemAdapter.OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.playingRecord);
        }
    }
}
