/*
 * Marks which of a section's elements are favorites and reloads the adapter with them. It collects
 * the product id of every favorite, clears the visibleFlag on each element, sets the flag again on
 * elements whose product id is among those ids, and then replaces the adapter contents with the
 * updated list.
 */
package tl.android.mod.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tl.android.mod.model.Element;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;

class Category2Fragment$14 implements OnNextListener
{
    public final Category2Fragment fragment;
    public final UIInfo info;
    public final ItemAdapter adapter;

    public Category2Fragment$14(final Category2Fragment fragment, final UIInfo info, final ItemAdapter adapter) {
        this.fragment = fragment;
        this.info = info;
        this.adapter = adapter;
    }

    @Override
    public final void onNext(final Object o) {
        if (o != null) {
            final List list = (List)o;
            if (Availability.isAvailable(this.fragment) && list.size() > 0) {
                // The new ArrayList still holds the same Element objects, so the flag changes
                // below also show up in info's elements.
                final ArrayList elements = new ArrayList(this.info.getElements());
                final ArrayList list2 = new ArrayList();
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final MyFavorite favorite = (MyFavorite)iterator.next();
                    // A group with a null product list adds no ids.
                    if (favorite.getFavoriteProducts() == null) {
                        continue;
                    }
                    final Iterator iterator2 = favorite.getFavoriteProducts().iterator();
                    while (iterator2.hasNext()) {
                        list2.add(((FavoriteProduct)iterator2.next()).getProductId());
                    }
                }
                // Resetting every flag first turns off elements whose product has left the
                // favorites. For example, ids A and B with elements A and C give A true and C
                // false.
                final Iterator iterator3 = elements.iterator();
                while (iterator3.hasNext()) {
                    ((Element)iterator3.next()).visibleFlag = false;
                }
                for (final Element element : (ArrayList<Element>)elements) {
                    if (list2.contains(element.getProductId())) {
                        element.visibleFlag = true;
                    }
                }
                final ItemAdapter adapter = this.adapter;
                // The adapter is cleared before addItems, so it ends up holding exactly these
                // elements.
                adapter.clear();
                adapter.addItems(elements);
            }
        }
    }
}
