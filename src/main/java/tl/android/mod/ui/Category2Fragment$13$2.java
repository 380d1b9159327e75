/*
 * Opens the favorites screen from the fragment on every call; the passed item is not read.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.os.Parcelable;

import tl.android.mod.menu.ui.MyFavoriteActivity;

class Category2Fragment$13$2 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$13 owner;

    public Category2Fragment$13$2(Category2Fragment$13 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Parcelable parcelable) {
        owner.fragment.startActivity(new Intent(owner.fragment.getContext(), MyFavoriteActivity.class));
    }
}
