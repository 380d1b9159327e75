/*
 * Updates the favorite flag on the playing records shown in an adapter, using a fresh favorites
 * list. It collects the product id of every favorite, sets isFavorite to false on each record in a
 * copy of the stored list, sets it back to true on records whose product id is among those ids,
 * and then replaces the adapter contents.
 */
package tl.android.mod.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;

class Category2Fragment$16 implements OnNextListener
{
    public final Category2Fragment fragment;
    public final List list;
    public final ItemAdapter adapter;

    public Category2Fragment$16(final Category2Fragment fragment, final List list, final ItemAdapter adapter) {
        this.fragment = fragment;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final void onNext(final Object o) {
        // A null result, an empty list or an unavailable fragment leaves the adapter unchanged.
        if (o != null) {
            final List list = (List)o;
            if (Availability.isAvailable(this.fragment) && list.size() > 0) {
                // This is a shallow copy: the PlayingRecord objects are shared with the stored
                // list, so their flags change there too.
                final ArrayList elements = new ArrayList(this.list);
                final ArrayList list2 = new ArrayList();
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final Iterator iterator2 = ((MyFavorite)iterator.next()).getFavoriteProducts().iterator();
                    while (iterator2.hasNext()) {
                        list2.add(((FavoriteProduct)iterator2.next()).getProductId());
                    }
                }
                final Iterator iterator3 = elements.iterator();
                while (iterator3.hasNext()) {
                    ((PlayingRecord)iterator3.next()).isFavorite = false;
                }
                for (final PlayingRecord playingRecord : (ArrayList<PlayingRecord>)elements) {
                    if (list2.contains(playingRecord.getProductId())) {
                        playingRecord.isFavorite = true;
                    }
                }
                final ItemAdapter adapter = this.adapter;
                // The adapter is cleared before the records are added back, so it ends up holding
                // only this list.
                adapter.clear();
                adapter.addItems(elements);
            }
        }
    }
}
