/*
 * Click handler that passes its captured Product to a single listener and ignores the click when
 * the listener is null. The Product and the listener are fixed when the handler is created.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Product;

class ItemAdapter$ChannelItemViewHolder$4 implements View.OnClickListener {

    public final ItemAdapter.OnItemClickListener listener;
    public final Product product;

    public ItemAdapter$ChannelItemViewHolder$4(Product product, ItemAdapter.OnItemClickListener listener) {
        this.product = product;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemClick(product);
    }
}
