/*
 * Handles a click on a FavoriteProduct card. It passes the product to the optional listener, then
 * opens its product info through ElementHandler.openProduct.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.model.FavoriteProduct;

class ElementBuilder$40 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener val$listener;
    public final FavoriteProduct val$favoriteProduct;
    public final Context val$context;

    public ElementBuilder$40(ElementBuilder.OnItemClickListener listener, FavoriteProduct favoriteProduct, Context context) {
        this.val$listener = listener;
        this.val$favoriteProduct = favoriteProduct;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        FavoriteProduct favoriteProduct = this.val$favoriteProduct;
        ElementBuilder.OnItemClickListener listener = this.val$listener;
        // The notification is skipped when no listener is set, but the product is still opened
        // with the captured context.
        if (listener != null) {
            listener.onItemClick(favoriteProduct);
        }

        ElementHandler.openProduct(this.val$context, favoriteProduct.getProductInfo());
    }
}
