/*
 * Handles a paged getUILayoutById response. It clears the shared cached items, updates the
 * fragment's running item count and last-used filter, and copies each section's type onto its
 * elements. It then passes the infos to showUiInfos with a flag that says whether paging should
 * continue. The filter key, value and page index given at construction are compared with what the
 * fragment stored from the previous response, so that comparison assumes responses arrive in
 * request order.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$5 extends RxHelper.ProgressDisposableSubscriber {
    public final Category2Fragment fragment;
    public final String filterKey;
    public final String filterValue;
    public final int pageIndex;

    public Category2Fragment$5(final Category2Fragment category2Fragment, final View view, final String s, final String s2, final int pageIndex) {
        super(view, "getUILayoutById");
        this.fragment = category2Fragment;
        this.filterKey = s;
        this.filterValue = s2;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
        // Clears the fragment's loading flag on failure as well as on success, so the flag is not
        // left set.
        this.fragment.loading = false;
    }

    @Override
    public final void onNext(Object o) {
        UIInfo.Response response = (UIInfo.Response) o;
        Objects.toString(response);
        this.fragment.loading = false;
        Category2Fragment.cachedItems.clear();
        final boolean empty = TextUtils.isEmpty(this.filterKey);
        boolean continuePaging = true;
        // a new filter or the first page starts counting again, unless the count is kept
        if ((empty || !this.filterValue.equals(this.fragment.lastFilterValue) || !this.filterKey.equals(this.fragment.lastFilterKey) || this.pageIndex == 0) && !this.fragment.keepItemCount) {
            this.fragment.totalItems = 0;
        }
        // keepItemCount covers one response only; it is consumed here whether or not it held the
        // count.
        this.fragment.keepItemCount = false;
        this.fragment.lastResponse = response;
        for (final UIInfo uiInfo : (List<UIInfo>) response.getUiInfos()) {
            if (uiInfo.getElements() != null) {
                final Iterator iterator = uiInfo.getElements().iterator();
                // Copies the section type onto each element's remark so every element carries its
                // section type.
                while (iterator.hasNext()) {
                    ((Element) iterator.next()).remark = uiInfo.getType();
                }
                if (!TextUtils.isEmpty(this.filterKey)) {
                    // Paging continues only for a later page (pageIndex above 0) of the same
                    // non-empty key and value as the previous response. For example, the same key
                    // and value with pageIndex 2 keeps paging, while pageIndex 0 or a changed
                    // value stops it.
                    if (!(!TextUtils.isEmpty(this.fragment.lastFilterValue) && !TextUtils.isEmpty(this.fragment.lastFilterKey) && this.filterValue.equals(this.fragment.lastFilterValue) && this.filterKey.equals(this.fragment.lastFilterKey) && this.pageIndex > 0)) {
                        continuePaging = false;
                    }
                }
                else if (!this.fragment.searchKeyword.equals("")) {
                    // With no filter key, a non-empty search keyword stops paging.
                    continuePaging = false;
                }
                final int size = uiInfo.getElements().size();
                final Category2Fragment fragment = this.fragment;
                // totalItems sums element counts across all sections, e.g. sections of 4 and 6
                // elements add 10.
                fragment.totalItems += size;
            }
            uiInfo.getType().equals("14");
            uiInfo.getType().equals("31");
        }
        final Category2Fragment fragment2 = this.fragment;
        // These are stored only after the loop, so the comparisons above see the previous
        // response's filter.
        fragment2.lastFilterValue = this.filterValue;
        fragment2.lastFilterKey = this.filterKey;
        // A pending reset overrides the paging decision above and is consumed once.
        if (this.fragment.pendingReset) {
            this.fragment.pendingReset = false;
            continuePaging = false;
        }
        final Category2Fragment fragment3 = this.fragment;
        fragment3.showUiInfos(response.getUiInfos(), continuePaging);
    }
}
