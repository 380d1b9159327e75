/*
 * Element click handler with the same two steps as the VR menu loader: load menu items for "vr"
 * live or VOD elements, then log a card-click event with the block's item key and the element
 * title.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$4 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$4(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        // Items that are not an Element produce neither a menu load nor an event.
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            if (element.getLiveType().equals("vr") || element.getVodType().equals("vr"))
                holder.adapter.fragment.loadMenuItems(element.getLink(), element.getProductId());
            // The title used as the event label is read after the menu load request, so logging
            // happens for VR and other elements alike.
            String s = element.getTitle();
            AnalyticsHelper.logEvent(holder.adapter.fragment.getContext(), "MOD\u4E00\u822C\u4E8B\u4EF6", holder.adapter.fragment.buildItemKey(uiInfo), "\u5361\u7247\u9ede\u64ca", s);
        }
    }
}
