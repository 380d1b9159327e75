/*
 * Click handler that sends an element to the second listener in the array; the length check lets
 * an array holding a single listener be used with no secondary action.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$ChannelItemViewHolder$2 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener[] listeners;

    public ItemAdapter$ChannelItemViewHolder$2(ItemAdapter.OnItemClickListener[] listeners, Element element) {
        this.listeners = listeners;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        if (listeners != null && listeners.length > 1 && listeners[1] != null)
            listeners[1].onItemClick(element);
    }
}
