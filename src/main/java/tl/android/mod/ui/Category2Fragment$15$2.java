/*
 * Logs an analytics event when a favorite card is tapped in the section built by the parent
 * subscriber. It handles only FavoriteProduct items and ignores any other parcelable. The event
 * uses the fragment's item key for this section and the product name, or an empty string when
 * product info is missing.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.FavoriteProduct;

class Category2Fragment$15$2 implements ElementBuilder.OnItemClickListener
{
    public final Category2Fragment$15 subscriber;

    public Category2Fragment$15$2(final Category2Fragment$15 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onItemClick(final Parcelable parcelable) {
        if (parcelable instanceof FavoriteProduct) {
            final FavoriteProduct favoriteProduct = (FavoriteProduct)parcelable;
            String productName;
            if (favoriteProduct.getProductInfo() != null) {
                productName = favoriteProduct.getProductInfo().getProductName();
            }
            else {
                productName = "";
            }
            final Category2Fragment$15 subscriber = this.subscriber;
            AnalyticsHelper.logEvent(subscriber.fragment.getContext(), "MOD\u4e00\u822c\u4e8b\u4ef6", subscriber.fragment.buildItemKey(subscriber.info), "\u5361\u7247\u9ede\u64ca", productName);
        }
    }
}
