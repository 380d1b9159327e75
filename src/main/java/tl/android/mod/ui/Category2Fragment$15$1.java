/*
 * Opens the fragment's reorder dialog for the section held by the parent subscriber, passing its
 * info, its key and the favorites list captured at construction; the callback's own argument is
 * ignored.
 */
package tl.android.mod.ui;

import java.util.List;

import tl.android.mod.util.OnNextListener;

class Category2Fragment$15$1 implements OnNextListener
{
    public final Category2Fragment$15 subscriber;
    public final List list;

    public Category2Fragment$15$1(final Category2Fragment$15 subscriber, final List list) {
        this.subscriber = subscriber;
        this.list = list;
    }

    @Override
    public final void onNext(final Object o) {
        final Category2Fragment$15 subscriber = this.subscriber;
        subscriber.fragment.showReorderDialog(subscriber.info, subscriber.key, this.list);
    }
}
