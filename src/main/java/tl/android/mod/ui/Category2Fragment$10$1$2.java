/*
 * Toggles the favorite state of a tapped PlayingRecord. It passes the record's current flag and
 * product id, the captured record list and the fragment's current itemAdapter, so the fragment can
 * update that list and its adapter.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import java.util.List;

import tl.android.mod.model.PlayingRecord;

class Category2Fragment$10$1$2 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$10$1 owner;
    public final List records;

    public Category2Fragment$10$1$2(Category2Fragment$10$1 owner, List records) {
        this.owner = owner;
        this.records = records;
    }

    @Override
    public void onItemClick(final Parcelable parcelable) {
        if (parcelable instanceof PlayingRecord) {
            PlayingRecord record = (PlayingRecord) parcelable;
            owner.owner.fragment.toggleFavorite(record.isFavorite, record.getProductId(), records, owner.owner.fragment.itemAdapter);
        }
    }
}
