/*
 * Logs an analytics click for an element tapped in a section, keyed by the element's category and
 * title plus a fixed suffix of 31. Non-Element items are ignored, and any exception is printed and
 * swallowed.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;

class Category2Fragment$UiInfoAdapter$UiViewHolder$11 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$11(final Category2Fragment.UiInfoAdapter.UiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(final Parcelable parcelable) {
        try {
            if (parcelable instanceof Element) {
                final Element element = (Element)parcelable;
                // For example, category "movie" and title "A" give the key "movie|A|31".
                final String key = element.getCategory() + "|" + element.getTitle() + "|31";
                AnalyticsHelper.logEvent(this.holder.adapter.fragment.getContext(), "MOD一般事件", key, "卡片點擊", element.getTitle());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
