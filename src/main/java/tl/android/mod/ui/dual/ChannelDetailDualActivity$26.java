/*
 * Handles the EPG category for a content pk without building tabs. It stores the category, sets
 * and applies the chat content id, and then passes the category with the current element to the
 * gesture channel selector when one exists.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import tl.android.mod.model.EpgCategory;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$26 extends RxHelper.ProgressDisposableSubscriber<EpgCategory> {

    public final ChannelDetailDualActivity activity;

    public final String contentPk;

    public ChannelDetailDualActivity$26(ChannelDetailDualActivity activity, View progressBar, String contentPk) {
        super(progressBar, "getEpgCategoryByContentPk");
        this.activity = activity;
        this.contentPk = contentPk;
    }

    @Override
    public final void onNext(EpgCategory epgCategory) {
        activity.mEpgCategory = epgCategory;
        activity.mChatContentId = contentPk;
        activity.updateChatRoomState(activity.mChatContentId);
        // In favorite mode the first menu's name becomes the menu index, so the category's menu
        // list must not be empty here.
        if (activity.mIsMyFavorite) {
            String menuIndex = ((MenuInfo) activity.mEpgCategory.getMenuInfo().get(0)).getName();
            activity.mEpgCategory.setMenuIndex(menuIndex);
        }
        if (activity.mGestureSelectCH != null) {
            activity.mGestureSelectCH.setCategory(activity.mEpgCategory, activity.mElement);
        }
    }
}
