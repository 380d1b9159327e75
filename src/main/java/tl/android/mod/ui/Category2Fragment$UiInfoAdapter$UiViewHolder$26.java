/*
 * Opens CategoryActivity on any item click in a block that has a more id. It passes the more id as
 * both "menu_id" and "FORCEMOREID", the block title as "TITLE", and "HIDETAB" set to "1". Unlike
 * the handlers that pass the whole block, it sends only these strings, all inside the "bundle"
 * extra.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import tl.android.mod.model.UIInfo;

class Category2Fragment$UiInfoAdapter$UiViewHolder$26 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$26(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        UIInfo uiinfo = uiInfo;
        // Blocks with a null or empty more id ignore clicks. There is no availability check before
        // launching.
        if (!TextUtils.isEmpty(uiinfo.getMoreId())) {
            Category2Fragment.UiInfoAdapter.UiViewHolder viewholder = holder;
            Fragment fragment = viewholder.adapter.fragment;
            String s = uiinfo.getMoreId();
            // The intent's context comes from the adapter, while the launch goes through the
            // fragment.
            Context context = viewholder.adapter.context;
            String s1 = uiinfo.getMoreId();
            String s2 = uiinfo.getTitle();
            String tag = CategoryActivity.TAG;
            Intent intent = new Intent(context, CategoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("menu_id", s1);
            intent.putExtra("bundle", bundle);
            // The more id is stored under both "menu_id" and "FORCEMOREID".
            bundle.putString("FORCEMOREID", s);
            bundle.putString("HIDETAB", "1");
            bundle.putString("TITLE", s2);
            fragment.startActivity(intent);
        }
    }
}
