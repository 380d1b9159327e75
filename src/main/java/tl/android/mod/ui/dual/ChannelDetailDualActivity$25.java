/*
 * Handles the EPG category for a content pk. It stores the category, makes that pk the chat
 * content id and refreshes the chat room state. It then builds the channel tabs from the
 * category's menu index and menu list.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import tl.android.mod.model.EpgCategory;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$25 extends RxHelper.ProgressDisposableSubscriber<EpgCategory> {

    public final ChannelDetailDualActivity activity;

    public final String contentPk;

    public ChannelDetailDualActivity$25(ChannelDetailDualActivity activity, View progressBar, String contentPk) {
        super(progressBar, "getEpgCategoryByContentPk");
        this.activity = activity;
        this.contentPk = contentPk;
    }

    @Override
    public final void onNext(EpgCategory epgCategory) {
        activity.mEpgCategory = epgCategory;
        // Set first because updateChatRoomState is given mChatContentId.
        activity.mChatContentId = contentPk;
        activity.updateChatRoomState(activity.mChatContentId);
        activity.buildChannelTabs(epgCategory.getMenuIndex(), epgCategory.getMenuInfo());
    }
}
