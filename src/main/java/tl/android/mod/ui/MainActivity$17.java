/*
 * Play callback for the favourites screen. It parses the product JSON with Gson and opens a
 * product whose live type is "vr" through the activity's openProduct, using its content key and
 * product ID. Every other product goes to ElementHandler. It reports App.serverTimeOffset as its
 * time offset.
 */
package tl.android.mod.ui;

import com.google.gson.Gson;

import tl.android.mod.App;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.model.Product;

class MainActivity$17 implements OnPlayListener {
    public final MainActivity mainActivity;

    @Override // tl.android.mod.menu.listener.OnPlayListener
    public final long getsystimeoffset() {
        return App.serverTimeOffset;
    }

    public MainActivity$17(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // tl.android.mod.menu.listener.OnPlayListener
    public final void onPlayProduct(String productJson) {
        Product product = new Gson().fromJson(productJson, Product.class);
        // The comparison is exact and case-sensitive, so any other spelling takes the
        // ElementHandler path.
        if (product.getLiveType().equals("vr")) {
            this.mainActivity.openProduct(product.getContentPk(), product.getProductId());
        } else {
            ElementHandler.openProduct(this.mainActivity.activity, product);
        }
    }
}
