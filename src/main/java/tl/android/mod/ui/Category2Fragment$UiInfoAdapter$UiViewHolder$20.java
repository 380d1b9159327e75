/*
 * Loads the block's detail by its more id like the plain detail loader, but first records the
 * ready layout in the fragment's contentLayout field.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;

import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$20 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$20(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onLayoutReady(LinearLayout linearlayout) {
        // Assigned before the more-id check, so contentLayout is updated even when no detail is
        // loaded.
        holder.adapter.fragment.contentLayout = linearlayout;
        UIInfo uiinfo = uiInfo;
        String s = uiinfo.getMoreId();
        if (!TextUtils.isEmpty(s))
            holder.adapter.fragment.loadUiInfoDetail(linearlayout, uiinfo, s);

    }
}
