/*
 * Opens CategoryActivity for the whole block when any of its items is clicked; which item was
 * clicked is not used. The block is stored as the parcelable "ui_info" inside a Bundle placed
 * under the "bundle" extra, so the activity must read it from that nested bundle.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;

class Category2Fragment$UiInfoAdapter$UiViewHolder$23 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$23(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        UIInfo uiinfo = uiInfo;
        // Blocks without a more id do not react to clicks.
        if (TextUtils.isEmpty(uiinfo.getMoreId())) {
            return;
        } else {
            Fragment fragment = holder.adapter.fragment;
            // The activity starts only when Availability.isAvailable accepts the fragment;
            // otherwise the click is dropped.
            if (Availability.isAvailable(fragment)) {
                Context context = fragment.getContext();
                String tag = CategoryActivity.TAG;
                Objects.toString(uiinfo);
                Intent intent = new Intent(context, CategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ui_info", uiinfo);
                intent.putExtra("bundle", bundle);
                // The launch goes through the fragment, using the fragment's context for the
                // intent.
                fragment.startActivity(intent);
            }
            return;
        }
    }
}
