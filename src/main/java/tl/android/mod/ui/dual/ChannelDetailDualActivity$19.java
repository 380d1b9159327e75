/*
 * Click handler for a menu tab: it resets the tab rows, selects its label and then loads content
 * for the chosen menu. The 99901 menu requests the user's favorite channels through
 * getMyFavoriteChannel and hands them, with the menu's product id, to a subscriber. Other menus
 * load a UI layout for their menu id. Network work is skipped when Availability.isAvailable is
 * false, but the menu index and tab scroll are updated in every case.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Flowable;

import tl.android.mod.OttService;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$19 implements View.OnClickListener {

    public final ChannelDetailDualActivity activity;

    public final TextView[] firstTabViews;
    public final TextView[] secondTabViews;
    public final TextView selectedLabel;
    public final TextView contentView;

    public final MenuInfo menuInfo;

    public ChannelDetailDualActivity$19(ChannelDetailDualActivity activity, TextView[] firstTabViews, TextView[] secondTabViews, TextView selectedLabel, TextView contentView, MenuInfo menuInfo) {
        this.activity = activity;
        this.firstTabViews = firstTabViews;
        this.secondTabViews = secondTabViews;
        this.selectedLabel = selectedLabel;
        this.contentView = contentView;
        this.menuInfo = menuInfo;
    }

    @Override
    public final void onClick(View view) {
        for (TextView firstTabView : firstTabViews) {
            firstTabView.setSelected(false);
        }
        for (TextView secondTabView : secondTabViews) {
            // Unlike the first row, the second row is taken out of the layout with GONE rather
            // than just deselected.
            secondTabView.setVisibility(View.GONE);
        }
        selectedLabel.setSelected(true);
        contentView.setVisibility(View.VISIBLE);
        if ("99901".equals(menuInfo.getMenuId())) {
            String s = menuInfo.getProductId();
            if (Availability.isAvailable(activity)) {
                ChannelDetailDualActivity context = activity.self;
                // An empty session id means no login, so favorites are not requested.
                if (!TextUtils.isEmpty(AccountManager.getSessionId(context))) {
                    // bindToLifecycle ties the request to the activity's lifecycle so that it ends
                    // with the activity.
                    Flowable flowable = RxHelper.network(activity.mProgressView).compose(activity.bindToLifecycle())
                            .flatMap(RxHelper.applyIfAvailable(context, OttService.getMyFavoriteChannel(context, "")));
                    flowable.subscribe(new ChannelDetailDualActivity$28(activity, activity.mProgressView, s));
                } else {
                    // Not logged in: show the empty state instead of favorites
                    activity.mScrollViewContainer.removeAllViews();
                    activity.mScrollViewContainer.setVisibility(View.GONE);
                    activity.mEmptyContainer.setVisibility(View.VISIBLE);
                }
            }
        } else {
            String s = menuInfo.getMenuId();
            if (Availability.isAvailable(activity)) {
                Flowable flowable = RxHelper.network(activity.mProgressView).compose(activity.bindToLifecycle());
                ChannelDetailDualActivity context = activity.self;
                Flowable menuFlowable = flowable.flatMap(RxHelper.applyIfAvailable(context, OttService.getUiLayout(context, 0, s, "ottStatus")));
                menuFlowable.subscribe(new ChannelDetailDualActivity$30(activity, activity.mProgressView));
            }
        }
        // This runs after either branch, so mEpgCategory must already be set when a tab is
        // clicked.
        activity.mEpgCategory.setMenuIndex(menuInfo.getName());
        activity.scrollChannelTab(false);
    }
}
