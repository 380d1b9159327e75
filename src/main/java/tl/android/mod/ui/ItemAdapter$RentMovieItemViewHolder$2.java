/*
 * Second click handler for a rent-movie row. It reports a Product instead of an Element to the
 * same kind of item listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Product;

class ItemAdapter$RentMovieItemViewHolder$2 implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final Product product;

    public ItemAdapter$RentMovieItemViewHolder$2(Product product, ItemAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.product = product;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // As in the Element handler, listener exceptions are printed and swallowed, and a null
        // listener makes the click do nothing.
        try {
            ItemAdapter.OnItemClickListener onItemClickListener = this.listener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this.product);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
