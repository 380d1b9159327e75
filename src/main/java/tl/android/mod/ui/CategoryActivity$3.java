/*
 * Handles the getMore response started by loadCategory, rebuilding the activity's scroll container
 * with one section per returned UIInfo.
 */
package tl.android.mod.ui;

import android.content.Context;


import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class CategoryActivity$3 extends RxHelper.ProgressDisposableSubscriber<UIInfo.Response> {
    public final CategoryActivity activity;

    public CategoryActivity$3(final CategoryActivity activity, final Context context) {
        super(context, "getMore", OttResponse.Code.allCodes);
        this.activity = activity;
    }

    @Override
    public final void onNext(final UIInfo.Response response) {
        if (Availability.isAvailable(activity.self)) {
            // Old sections are removed before the null check, so a response without a list leaves
            // the container empty.
            activity.mScrollViewContainer.removeAllViews();
            if (response.getUiInfos() == null) {
                return;
            }
            for (UIInfo info : response.getUiInfos()) {
                // Sections are added in the order the response lists them.
                ElementBuilder.buildSection(activity.self,
                        activity.mScrollViewContainer,
                        null,
                        info);
            }
        }
    }
}
