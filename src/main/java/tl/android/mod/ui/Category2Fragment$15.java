/*
 * Rebuilds a TV favorites section after a "getMyFavorite" request. When the result is not empty
 * and the fragment is still available, onNext clears the container and passes the favorites list
 * to ElementBuilder.addTvCollection. It also passes two listeners built from this subscriber:
 * $15$1 opens the reorder dialog with the info, key and list, and $15$2 logs card taps.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$15 extends RxHelper.ProgressDisposableSubscriber
{
    public final Category2Fragment fragment;
    public final LinearLayout container;
    public final UIInfo info;
    /**
     * $15$1 reads this key when it opens the reorder dialog.
     */
    public final String key;

    public Category2Fragment$15(final View view, final LinearLayout container, final String key, final UIInfo info, final Category2Fragment fragment) {
        super(view, "getMyFavorite", OttResponse.Code.allCodes);
        this.fragment = fragment;
        this.container = container;
        this.info = info;
        this.key = key;
    }

    @Override
    public final void onError(final Throwable t) {
        // The base handler runs first. Exceptions from the code check are printed and not
        // propagated.
        super.onError(t);
        try {
            if (OttResponse.Code.errorCodes.contains(t.getMessage())) {
                this.fragment.getClass();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNext(final Object o) {
        final List list = (List)o;
        Objects.toString(list);
        final Category2Fragment fragment = this.fragment;
        // An unavailable fragment or an empty list returns early, so the old section stays in
        // place.
        if (!Availability.isAvailable(fragment) || list.size() <= 0) {
            return;
        }
        final ArrayList<Product> list2 = new ArrayList<Product>();
        for (final MyFavorite myFavorite : (List<MyFavorite>)list) {
            if (myFavorite.getFavoriteProducts() != null) {
                for (final FavoriteProduct favoriteProduct : (List<FavoriteProduct>)myFavorite.getFavoriteProducts()) {
                    if (favoriteProduct.getProductInfo() == null) {
                        continue;
                    }
                    list2.add(favoriteProduct.getProductInfo());
                }
            }
        }
        // Clearing first means a new result replaces the section rather than adding a second copy
        // below the old one.
        this.container.removeAllViews();
        ElementBuilder.addTvCollection(fragment.getContext(), this.container, fragment.getCurrentCategoryId(), this.info, list, new Category2Fragment$15$1(this, list), new Category2Fragment$15$2(this));
    }
}
