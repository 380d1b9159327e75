/*
 * Play listener that decodes the product JSON with Gson. It routes a VR live product to the
 * fragment's menu loader and any other product to ElementHandler.openProduct.
 */
package tl.android.mod.ui;

import com.google.gson.Gson;

import tl.android.mod.App;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.model.Product;

/**
 * Handles play like the zero-offset listener, but opens products with the adapter's context and
 * reports App.serverTimeOffset.
 */
class Category2Fragment$UiInfoAdapter$UiViewHolder$16 implements OnPlayListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$16(final Category2Fragment.UiInfoAdapter.UiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlayProduct(final String json) {
        final Product product = new Gson().fromJson(json, Product.class);
        // A product with a null live type throws here, before either branch runs.
        if (product.getLiveType().equals("vr")) {
            this.holder.adapter.fragment.loadMenuItems(product.getContentPk(), product.getProductId());
        }
        else {
            ElementHandler.openProduct(this.holder.adapter.context, product);
        }
    }

    @Override
    public final long getsystimeoffset() {
        return App.serverTimeOffset;
    }
}
