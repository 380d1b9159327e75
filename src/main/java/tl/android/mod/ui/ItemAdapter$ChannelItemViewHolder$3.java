/*
 * Routes a click on a channel item's element to the primary listener at index 0, and does nothing
 * while the array or that entry is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$ChannelItemViewHolder$3 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener[] listeners;

    public ItemAdapter$ChannelItemViewHolder$3(ItemAdapter.OnItemClickListener[] listeners, Element element) {
        this.listeners = listeners;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        if (listeners != null && listeners[0] != null)
            listeners[0].onItemClick(element);
    }
}
