/*
 * Click handler that forwards the captured element to the listener and skips the call when the
 * listener is null. Both values are fixed when the handler is built.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$EventAreaItemViewHolder$2 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$EventAreaItemViewHolder$2(Element element, ItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemClick(element);
    }
}
