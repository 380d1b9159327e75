/*
 * Click handler for a channel item that forwards its element to the first listener of a shared
 * array; nothing happens when the array or that slot is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$ChannelItemViewHolder$1 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener[] listeners;

    public ItemAdapter$ChannelItemViewHolder$1(ItemAdapter.OnItemClickListener[] listeners, Element element) {
        this.listeners = listeners;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        if (listeners != null && listeners[0] != null)
            listeners[0].onItemClick(element);
    }
}
