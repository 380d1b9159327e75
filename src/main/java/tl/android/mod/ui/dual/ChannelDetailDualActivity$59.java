/*
 * Receives the category found for a content key. It stores the category, records the key as the
 * chat content id, updates the chat room for that id and opens the channel panel at the category's
 * menu index.
 */
package tl.android.mod.ui.dual;

import android.view.View;


import tl.android.mod.model.EpgCategory;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$59 extends RxHelper.ProgressDisposableSubscriber {
    public final String contentPk;
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$59(ChannelDetailDualActivity activity, View view, String contentPk) {
        // Unlike the favourite subscribers, no response-code set is passed here.
        super(view, "getEpgCategoryByContentPk");
        this.activity = activity;
        this.contentPk = contentPk;
    }

    @Override
    public final void onNext(Object o) {
        EpgCategory category = (EpgCategory) o;
        this.activity.mEpgCategory = category;
        // The id is stored first because updateChatRoomState is then given that stored field.
        this.activity.mChatContentId = this.contentPk;
        this.activity.updateChatRoomState(this.activity.mChatContentId);
        this.activity.showChannelPanel(category.getMenuIndex(), category.getMenuInfo());
    }
}
