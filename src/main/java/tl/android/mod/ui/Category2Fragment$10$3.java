/*
 * Opens the view history screen from the fragment on every call and ignores which item, if any,
 * was passed in.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.os.Parcelable;

import tl.android.mod.menu.ui.ViewHistoryActivity;

class Category2Fragment$10$3 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$10 owner;

    public Category2Fragment$10$3(Category2Fragment$10 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Parcelable parcelable) {
        owner.fragment.startActivity(new Intent(owner.fragment.getContext(), ViewHistoryActivity.class));
    }
}
