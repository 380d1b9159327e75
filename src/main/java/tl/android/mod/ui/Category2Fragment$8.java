/*
 * Chains a second lookup. When the first result arrives non-null, it calls the fragment's
 * queryItemInfo with the stored key and passes the original listener on to it. A null result ends
 * the chain without calling anything.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class Category2Fragment$8 implements OnNextListener {
    public final Category2Fragment fragment;
    public final String key;
    public final OnNextListener listener;

    public Category2Fragment$8(final Category2Fragment fragment, final String key, final OnNextListener listener) {
        this.fragment = fragment;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onNext(Object o) {
        if (o != null) {
            this.fragment.queryItemInfo(this.key, this.listener);
        }
    }
}
