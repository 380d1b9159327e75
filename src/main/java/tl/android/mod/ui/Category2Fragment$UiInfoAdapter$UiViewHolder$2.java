/*
 * Handles a click on an element in a block. It logs an analytics event with the block's item key,
 * a card-click action and the element title. For elements whose live or VOD type is "vr", it also
 * asks the fragment to load menu items for the element's link and product id.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$2 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$2(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        // Clicked items that are not an Element are ignored.
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            String s = element.getTitle();
            Category2Fragment.UiInfoAdapter.UiViewHolder viewholder = holder;
            Context context = viewholder.adapter.fragment.getContext();
            Category2Fragment.UiInfoAdapter uiinfoadapter = viewholder.adapter;
            AnalyticsHelper.logEvent(context, "MOD\u4E00\u822C\u4E8B\u4EF6", uiinfoadapter.fragment.buildItemKey(uiInfo), "\u5361\u7247\u9EDE\u64CA", s);
            // The event is logged before this check, so every element click is counted, VR or not.
            if (element.getLiveType().equals("vr") || element.getVodType().equals("vr"))
                uiinfoadapter.fragment.loadMenuItems(element.getLink(), element.getProductId());
        }
    }
}
