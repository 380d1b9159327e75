/*
 * Click listener for cards in the VR recommendation collection built by UiViewHolder$12. It logs
 * the same category|title|31 key as the holder's other element listener and reaches the fragment
 * through the parent's holder.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;

class Category2Fragment$UiInfoAdapter$UiViewHolder$12$1 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$UiInfoAdapter$UiViewHolder$12 parent;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$12$1(final Category2Fragment$UiInfoAdapter$UiViewHolder$12 parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(final Parcelable parcelable) {
        try {
            if (parcelable instanceof Element) {
                // Other Parcelable types are ignored.
                final Element element = (Element)parcelable;
                final String key = element.getCategory() + "|" + element.getTitle() + "|31";
                AnalyticsHelper.logEvent(this.parent.holder.adapter.fragment.getContext(), "MOD一般事件", key, "卡片點擊", element.getTitle());
            }
        }
        catch (Exception ex) {
            // Exceptions from the getters or the logging are printed instead of propagated.
            ex.printStackTrace();
        }
    }
}
