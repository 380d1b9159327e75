/*
 * Subscribes to the getUILayoutById request and, on each response, replaces the fragment's adapter
 * contents with the response's UI infos and redraws the list. Clearing first stops earlier layouts
 * from piling up across reloads.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$4 extends RxHelper.ProgressDisposableSubscriber {
    public final Category2Fragment fragment;

    public Category2Fragment$4(final Category2Fragment category2Fragment, final View view) {
        super(view, "getUILayoutById");
        this.fragment = category2Fragment;
    }

    @Override
    public final void onNext(Object o) {
        UIInfo.Response response = (UIInfo.Response) o;
        Objects.toString(response);
        this.fragment.uiInfoAdapter.clear();
        this.fragment.uiInfoAdapter.addItems(response.getUiInfos());
        this.fragment.uiInfoAdapter.notifyDataSetChanged();
    }
}
