/*
 * On any emission, whose value is ignored, asks the fragment to show the reorder dialog for the
 * owner's section info and key, using the captured items list.
 */
package tl.android.mod.ui;

import java.util.List;

import tl.android.mod.util.OnNextListener;

class Category2Fragment$13$4 implements OnNextListener {
    public final Category2Fragment$13 owner;
    public final List items;

    public Category2Fragment$13$4(Category2Fragment$13 owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onNext(Object o) {
        owner.fragment.showReorderDialog(owner.info, owner.key, items);
    }
}
