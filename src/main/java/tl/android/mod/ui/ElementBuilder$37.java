/*
 * Handles a click on a FavoriteProduct card. It notifies the optional listener with the product,
 * then opens the product's info through ElementHandler.openProduct with the captured context.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.model.FavoriteProduct;

class ElementBuilder$37 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener val$listener;
    public final FavoriteProduct val$favoriteProduct;
    public final Context val$context;

    public ElementBuilder$37(ElementBuilder.OnItemClickListener listener, FavoriteProduct favoriteProduct, Context context) {
        this.val$listener = listener;
        this.val$favoriteProduct = favoriteProduct;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        FavoriteProduct favoriteProduct = this.val$favoriteProduct;
        ElementBuilder.OnItemClickListener listener = this.val$listener;
        // The listener runs first and may be null; openProduct is called in either case.
        if (listener != null) {
            listener.onItemClick(favoriteProduct);
        }

        ElementHandler.openProduct(this.val$context, favoriteProduct.getProductInfo());
    }
}
