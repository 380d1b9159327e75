/*
 * Click handler for a block-channel row that passes the row's FavoriteProduct to the listener
 * captured at bind time, and does nothing when that listener is null.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.FavoriteProduct;

class ItemAdapter$BlockChannelItemViewHolder$1 implements View.OnClickListener {

    public final FavoriteProduct favorite;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$BlockChannelItemViewHolder$1(ItemAdapter.OnItemClickListener listener, FavoriteProduct favorite) {
        this.listener = listener;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemClick(favorite);
    }
}
