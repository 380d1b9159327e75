/*
 * Forwards a non-null result to the fragment's toggleFavoriteInfo along with the refresh flag,
 * key, section info and adapter captured at construction. A null result does nothing, and the
 * content of the result is never read.
 */
package tl.android.mod.ui;

import tl.android.mod.model.UIInfo;
import tl.android.mod.util.OnNextListener;

class Category2Fragment$19 implements OnNextListener
{
    public final Category2Fragment fragment;
    public final boolean refresh;
    public final String key;
    public final UIInfo info;
    public final ItemAdapter adapter;

    public Category2Fragment$19(final Category2Fragment fragment, final boolean refresh, final String key, final UIInfo info, final ItemAdapter adapter) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.key = key;
        this.info = info;
        this.adapter = adapter;
    }

    @Override
    public final void onNext(final Object o) {
        if (o != null) {
            this.fragment.toggleFavoriteInfo(this.refresh, this.key, this.info, this.adapter);
        }
    }
}
