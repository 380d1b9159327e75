/*
 * Layout-ready callback for a live-channel section. Once ElementBuilder reports the section's
 * layout, it asks the fragment to load item details of type "live_channel" keyed by the section's
 * moreId.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;

import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$10 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$10(final Category2Fragment.UiInfoAdapter.UiViewHolder holder, final UIInfo uiInfo) {
        this.holder = holder;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onLayoutReady(final LinearLayout linearLayout) {
        final String moreId = this.uiInfo.getMoreId();
        // A section without a moreId gets no detail request, and its layout stays as built.
        if (!TextUtils.isEmpty(moreId)) {
            this.holder.adapter.fragment.loadItemDetail(linearLayout, this.uiInfo, "live_channel", moreId);
        }
    }
}
