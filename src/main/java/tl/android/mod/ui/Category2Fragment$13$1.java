/*
 * Logs a content click for a tapped favorite product, labelled with the current category id, a
 * slash and the section's item key. The event carries the product name, or an empty string when
 * there is no product info. It opens no screen.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.FavoriteProduct;

class Category2Fragment$13$1 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$13 owner;

    public Category2Fragment$13$1(Category2Fragment$13 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Parcelable parcelable) {
        if (parcelable instanceof FavoriteProduct) {
            FavoriteProduct item = (FavoriteProduct) parcelable;
            String productName = (item.getProductInfo() != null) ? item.getProductInfo().getProductName() : "";
            AnalyticsHelper.logEvent(owner.fragment.getContext(), "Content_Click_Event", owner.fragment.getCurrentCategoryId() + "/" + owner.fragment.buildItemKey(owner.info), "卡片點擊", productName);
        }
    }
}
