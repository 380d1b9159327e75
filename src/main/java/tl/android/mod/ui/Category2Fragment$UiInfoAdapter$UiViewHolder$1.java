/*
 * Click listener for elements in a view holder's section. Tapping an element whose live or VOD
 * type is "vr" makes the fragment load menu items for its link and product id. Every Element click
 * is then logged with a key built from the current category id and the section's item key, e.g.
 * "12/" followed by that key.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$1 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$1(final Category2Fragment.UiInfoAdapter.UiViewHolder holder, final UIInfo uiInfo) {
        this.holder = holder;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onItemClick(final Parcelable parcelable) {
        if (parcelable instanceof Element) {
            final Element element = (Element)parcelable;
            // Both type getters are dereferenced, so each must be non-null for any Element clicked
            // here; other Parcelable types are ignored.
            if (element.getLiveType().equals("vr") || element.getVodType().equals("vr")) {
                this.holder.adapter.fragment.loadMenuItems(element.getLink(), element.getProductId());
            }
            AnalyticsHelper.logEvent(this.holder.adapter.fragment.getContext(), "Content_Click_Event", this.holder.adapter.fragment.getCurrentCategoryId() + "/" + this.holder.adapter.fragment.buildItemKey(this.uiInfo), "卡片點擊", element.getTitle());
        }
    }
}
