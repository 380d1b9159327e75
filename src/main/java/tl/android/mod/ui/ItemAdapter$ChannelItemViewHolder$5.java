/*
 * Click handler that forwards a captured Element to one listener, and ignores the click when no
 * listener was supplied at creation.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$ChannelItemViewHolder$5 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$ChannelItemViewHolder$5(Element element, ItemAdapter.OnItemClickListener listener) {
        this.element = element;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemClick(element);
    }
}
