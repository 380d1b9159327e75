/*
 * Click handler that passes a Product to slot 0 of the channel holder's listener array, and does
 * nothing while the array or that entry is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Product;

class ItemAdapter$ChannelItemViewHolder$10 implements View.OnClickListener {

    public final ItemAdapter.OnItemClickListener[] listeners;
    public final Product product;

    public ItemAdapter$ChannelItemViewHolder$10(ItemAdapter.OnItemClickListener[] listeners, Product product) {
        this.listeners = listeners;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        if (listeners != null && listeners[0] != null)
            listeners[0].onItemClick(product);
    }
}
