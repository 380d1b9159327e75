/*
 * Logs an analytics click event when a recommended product card built by Category2Fragment$9 is
 * tapped. Only ProductLite items are logged, with the fragment's item key for the parent's section
 * and the product name. Any failure is printed and swallowed.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.menu.model.ProductLite;

class Category2Fragment$9$1 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$9 parent;

    public Category2Fragment$9$1(final Category2Fragment$9 parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(final Parcelable parcelable) {
        if (parcelable instanceof ProductLite) {
            try {
                final String productName = ((ProductLite) parcelable).productName;
                AnalyticsHelper.logEvent(this.parent.fragment.getContext(), "MOD一般事件", this.parent.fragment.buildItemKey(this.parent.uiInfo), "卡片點擊", productName);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
