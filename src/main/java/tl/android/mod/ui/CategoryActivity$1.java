/*
 * Handles the activity's first getMore response for its UIInfo. When the activity's own UIInfo has
 * type "8", it shows the selector, points it at the last returned UIInfo with elements and loads
 * that UIInfo's first element through loadCategory. For any other type it hides the selector and
 * shows the whole response in a Category2Fragment.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;


import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.R;
import tl.android.mod.menu.util.RxHelper;

class CategoryActivity$1 extends RxHelper.ProgressDisposableSubscriber<UIInfo.Response> {
    public final CategoryActivity activity;

    public CategoryActivity$1(final CategoryActivity activity, final Context context) {
        super(context, "getMore", OttResponse.Code.allCodes);
        this.activity = activity;
    }

    @Override
    public final void onNext(final UIInfo.Response response) {
        // A missing or empty list, or an activity that is no longer available, leaves the screen
        // unchanged.
        if (Availability.isAvailable(activity.self) && response.getUiInfos() != null && response.getUiInfos().size() > 0) {
            // Type "8" shows a selector over the elements and loads the first one
            if("8".equals(activity.uiInfo.getType())) {
                activity.mScrollView.setVisibility(View.VISIBLE);
                // Every UIInfo with elements resets the selector; only the first element of the
                // last such UIInfo is loaded. The last such UIInfo decides what the selector shows.
                UIInfo selected = null;
                for (UIInfo info : response.getUiInfos()) {
                    if (info.getElements() != null && info.getElements().size() > 0){
                        activity.mSelectorTextView.setText(info.getElements()
                                .get(0)
                                .getTitle());
                        activity.mSelectorTextView.setOnClickListener(new CategoryActivity$1$1(this, info));
                        selected = info;
                    }
                }
                if (selected != null) {
                    // The activity's own moreId is reused with the element title, so a title "A"
                    // makes loadCategory request that moreId with "&title=A".
                    activity.loadCategory(activity.uiInfo.getMoreId(), selected.getElements()
                            .get(0)
                            .getTitle());
                }
            } else {
                activity.mScrollView.setVisibility(View.GONE);
                boolean type19 = activity.type19;
                String moreId = activity.uiInfo.getMoreId();
                Category2Fragment fragment = new Category2Fragment();
                Bundle bundle = new Bundle();
                // The fragment's arguments carry the Type19 flag and the activity's moreId next to
                // the whole response.
                bundle.putBoolean("Type19", type19);
                bundle.putString("Type19_getmoreid", moreId);
                bundle.putParcelable("ui_info", response);
                fragment.setArguments(bundle);
                // Replacing main_content drops any fragment shown there before.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();

            }

        }
    }
}
