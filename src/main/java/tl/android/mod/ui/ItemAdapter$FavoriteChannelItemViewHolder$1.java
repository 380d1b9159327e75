/*
 * Click handler for a favourite-channel row. It passes the FavoriteProduct captured at
 * construction to the adapter's item-click listener, or does nothing if no listener was supplied.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.FavoriteProduct;

class ItemAdapter$FavoriteChannelItemViewHolder$1
implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final FavoriteProduct product;

    public ItemAdapter$FavoriteChannelItemViewHolder$1(ItemAdapter.OnItemClickListener onItemClickListener, FavoriteProduct favoriteProduct) {
        this.listener = onItemClickListener;
        this.product = favoriteProduct;
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(this.product);
        }
    }
}
