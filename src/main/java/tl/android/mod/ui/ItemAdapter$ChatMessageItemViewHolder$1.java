/*
 * Click handler for a chat message row that passes the ChatMessage captured at bind time to its
 * listener, and ignores the click when the listener is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.ChatMessage;

class ItemAdapter$ChatMessageItemViewHolder$1 implements View.OnClickListener {

    public final ChatMessage message;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$ChatMessageItemViewHolder$1(ItemAdapter.OnItemClickListener listener, ChatMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemClick(message);
    }
}
