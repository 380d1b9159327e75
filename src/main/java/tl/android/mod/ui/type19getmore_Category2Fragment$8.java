/*
 * Receives a later page of the endless scroll started by loadMoreTask and appends its elements to
 * the fragment's current adapter, so the list grows instead of being replaced. When
 * App.filterByStartTime is set, only elements whose start time, in epoch seconds, is at or before
 * the tuned current time are kept.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.ArrayList;

import tl.android.mod.App;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

class type19getmore_Category2Fragment$8 extends RxHelper.ProgressDisposableSubscriber {
    public final type19getmore_Category2Fragment fragment;

    public type19getmore_Category2Fragment$8(type19getmore_Category2Fragment fragment, View view) {
        super(view, "getMore", OttResponse.Code.allCodes);
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        UIInfo.Response response = (UIInfo.Response) o;
        try {
            if (App.filterByStartTime) {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < response.getUiInfos().get(0).getElements().size(); i++) {
                    // Example: a tuned time of 1700000000000 ms becomes 1700000000 s. An element
                    // with startTime "1699999000" is kept and one with "1700000100" is dropped. A
                    // start time that is not a number throws, and the catch below then drops the
                    // whole page.
                    if (Utils.getTunedDate().getTime() / 1000 >= Long.parseLong(response.getUiInfos().get(0).getElements().get(i).getStartTime())) {
                        arrayList.add(response.getUiInfos().get(0).getElements().get(i));
                    }
                }
                this.fragment.adapter.addItems(arrayList);
            } else {
                // Only the first UIInfo of the response is read. An empty list, or an adapter not
                // yet created by showResults, throws, and the catch below means nothing is added.
                this.fragment.adapter.addItems(response.getUiInfos().get(0).getElements());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
