/*
 * Click handler for a reminder row that passes the row's Element to the adapter's item listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$ReminderItemViewHolder$1 implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final Element element;

    public ItemAdapter$ReminderItemViewHolder$1(Element element, ItemAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.element = element;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // With a null listener the click does nothing instead of failing. The element passed on is
        // the one captured at construction.
        ItemAdapter.OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.element);
        }
    }
}
