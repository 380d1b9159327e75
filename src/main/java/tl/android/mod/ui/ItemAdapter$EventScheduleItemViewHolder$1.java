/*
 * Click handler for an event-schedule row. It hands the Element captured at construction to the
 * adapter's item-click listener, and does nothing when no listener was given.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$EventScheduleItemViewHolder$1
implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final Element program;

    public ItemAdapter$EventScheduleItemViewHolder$1(Element element, ItemAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.program = element;
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(this.program);
        }
    }
}
