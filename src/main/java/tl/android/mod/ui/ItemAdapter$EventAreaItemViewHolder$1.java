/*
 * Click handler that forwards the captured element to the listener. There is no null check, so the
 * listener supplied at creation must be non-null or the click throws a NullPointerException.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$EventAreaItemViewHolder$1 implements View.OnClickListener {

    public final Element element;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$EventAreaItemViewHolder$1(Element element, ItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(element);
    }
}
