/*
 * Reacts to a tap on a favorite product by logging a click event keyed by the section's item key,
 * with the product name or an empty string when product info is missing. When the product's live
 * type is "vr", it also asks the fragment to load menu items for its content pk and product id.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.FavoriteProduct;

class Category2Fragment$13$5 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$13 owner;

    public Category2Fragment$13$5(Category2Fragment$13 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Parcelable parcelable) {
        if (parcelable instanceof FavoriteProduct) {
            FavoriteProduct item = (FavoriteProduct) parcelable;
            String productName = (item.getProductInfo() != null) ? item.getProductInfo().getProductName() : "";
            // Unlike the Content_Click_Event handlers, the label here leaves out the current
            // category id.
            AnalyticsHelper.logEvent(owner.fragment.getContext(), "MOD一般事件", owner.fragment.buildItemKey(owner.info), "卡片點擊", productName);
            if (item.getProductInfo() != null && item.getProductInfo().getLiveType().equals("vr"))
                owner.fragment.loadMenuItems(item.getProductInfo().getContentPk(), item.getProductInfo().getProductId());
        }
    }
}
