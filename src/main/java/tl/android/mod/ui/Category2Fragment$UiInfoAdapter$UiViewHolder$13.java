/*
 * Play listener that decodes a product from JSON with Gson. It either loads the fragment's menu
 * items for a VR live product or opens the product through ElementHandler with the fragment's
 * context.
 */
package tl.android.mod.ui;

import com.google.gson.Gson;

import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.model.Product;

class Category2Fragment$UiInfoAdapter$UiViewHolder$13 implements OnPlayListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$13(final Category2Fragment.UiInfoAdapter.UiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlayProduct(final String json) {
        final Product product = new Gson().fromJson(json, Product.class);
        // getLiveType must be non-null; a product without a live type throws here, before either
        // branch runs.
        if (product.getLiveType().equals("vr")) {
            this.holder.adapter.fragment.loadMenuItems(product.getContentPk(), product.getProductId());
        }
        else {
            ElementHandler.openProduct(this.holder.adapter.fragment.getContext(), product);
        }
    }

    @Override
    public final long getsystimeoffset() {
        // Reports a zero system time offset, unlike the holder's other play listener, which
        // returns App.serverTimeOffset.
        return 0L;
    }
}
