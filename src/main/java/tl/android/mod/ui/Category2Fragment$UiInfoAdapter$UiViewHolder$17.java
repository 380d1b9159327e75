/*
 * Layout-ready callback that asks the fragment to load the section's UI info detail into the newly
 * built layout, passing an empty string as the third argument.
 */
package tl.android.mod.ui;

import android.widget.LinearLayout;

import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$17 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$17(final Category2Fragment.UiInfoAdapter.UiViewHolder holder, final UIInfo uiInfo) {
        this.holder = holder;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onLayoutReady(final LinearLayout linearLayout) {
        this.holder.adapter.fragment.loadUiInfoDetail(linearLayout, this.uiInfo, "");
    }
}
