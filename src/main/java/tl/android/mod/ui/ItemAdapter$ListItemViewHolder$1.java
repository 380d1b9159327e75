/*
 * Click handler for a generic list row. It hands the ListItem stored at construction to the
 * adapter's item-click listener, skipping the call when the listener is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.ListItem;

class ItemAdapter$ListItemViewHolder$1
implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final ListItem listItem;

    public ItemAdapter$ListItemViewHolder$1(ItemAdapter.OnItemClickListener onItemClickListener, ListItem listItem) {
        this.listener = onItemClickListener;
        this.listItem = listItem;
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(this.listItem);
        }
    }
}
