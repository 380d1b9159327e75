/*
 * Click handler for a message row. It passes the Message captured at construction to the adapter's
 * item-click listener, and when the listener is null the click has no effect.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.Message;

class ItemAdapter$MessageItemViewHolder$1
implements View.OnClickListener {
    public final Message message;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$MessageItemViewHolder$1(Message message, ItemAdapter.OnItemClickListener onItemClickListener) {
        this.message = message;
        this.listener = onItemClickListener;
    }

    @Override
    public final void onClick(View v) {
        Message message = this.message;
        Objects.toString(message);
        if (this.listener != null) {
            this.listener.onItemClick(message);
        }
    }
}
