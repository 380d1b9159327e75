/*
 * Handles a click on a ProductLite card. It first notifies the optional listener with the product,
 * then starts VideoDetailActivity from the product's id and category style.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.menu.model.ProductLite;

class ElementBuilder$36 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener val$listener;
    public final ProductLite val$favoriteProduct;
    public final Context val$context;

    public ElementBuilder$36(ElementBuilder.OnItemClickListener listener, ProductLite favoriteProduct, Context context) {
        this.val$listener = listener;
        this.val$favoriteProduct = favoriteProduct;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductLite favoriteProduct = this.val$favoriteProduct;
        ElementBuilder.OnItemClickListener listener = this.val$listener;
        // A null listener only skips the notification; the detail screen is still opened.
        if (listener != null) {
            listener.onItemClick(favoriteProduct);
        }

        Context context = this.val$context;
        // Any exception from building the intent or starting the activity is printed and
        // swallowed, so the click then has no visible effect.
        try {
            context.startActivity(VideoDetailActivity.createIntent(context, favoriteProduct.getProductId(),
                    favoriteProduct.getCategoryStyle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
