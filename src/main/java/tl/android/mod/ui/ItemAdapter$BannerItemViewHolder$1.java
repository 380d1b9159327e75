/*
 * Click handler for a banner item that forwards the element captured at bind time to the listener;
 * a click with a null listener does nothing.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$BannerItemViewHolder$1 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$BannerItemViewHolder$1(Element element, ItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemClick(element);
    }
}
