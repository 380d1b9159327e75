/*
 * Receives the first page of a getMore request started by loadCategory and passes the response's
 * UI infos to showResults. showResults resets offset and totalCount and installs a new adapter, so
 * a filter change restarts paging from the first page.
 */
package tl.android.mod.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class type19getmore_Category2Fragment$6 extends RxHelper.ProgressDisposableSubscriber {
    public final type19getmore_Category2Fragment fragment;

    public type19getmore_Category2Fragment$6(type19getmore_Category2Fragment fragment, FragmentActivity activity) {
        super(activity, "getMore", OttResponse.Code.allCodes);
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        UIInfo.Response response = (UIInfo.Response) o;
        type19getmore_Category2Fragment category2Fragment = this.fragment;
        List uiInfos = response.getUiInfos();

        // This replaces the list instead of appending to it, so pages loaded under the previous
        // filter are discarded.
        category2Fragment.showResults(uiInfos, true);
    }

}
