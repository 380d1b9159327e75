/*
 * On an element click, asks the fragment to query item info for the element's multiview product
 * id. The answer goes to the $27$1 listener, which warns the user when no authorization comes
 * back.
 */
package tl.android.mod.ui;

import android.os.Parcelable;
import android.text.TextUtils;

import tl.android.mod.model.Element;

class Category2Fragment$UiInfoAdapter$UiViewHolder$27 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$27(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder) {
        holder = uiviewholder;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            // Non-Element items and elements without a multiview product id are ignored, and no
            // query is sent.
            if (!TextUtils.isEmpty(element.getMultiViewProductId())) {
                holder.adapter.fragment.queryItemInfo(element.getMultiViewProductId(), new Category2Fragment$UiInfoAdapter$UiViewHolder$27$1(this));
            }
        }
    }
}
