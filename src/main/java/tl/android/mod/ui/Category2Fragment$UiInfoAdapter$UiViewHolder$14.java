/*
 * Layout-ready callback for a VOD section. Once its layout exists, it asks the fragment to load
 * item details of type "vod" with an empty id, with no moreId check.
 */
package tl.android.mod.ui;

import android.widget.LinearLayout;

import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$14 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$14(final Category2Fragment.UiInfoAdapter.UiViewHolder holder, final UIInfo uiInfo) {
        this.holder = holder;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onLayoutReady(final LinearLayout linearLayout) {
        this.holder.adapter.fragment.loadItemDetail(linearLayout, this.uiInfo, "vod", "");
    }
}
