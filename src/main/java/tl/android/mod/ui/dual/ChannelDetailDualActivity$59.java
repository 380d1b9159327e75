package tl.android.mod.ui.dual;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.EpgCategory;
import tl.android.mod.menu.util.RxHelper;

/**
 * Looks up the category for the given content and switches the screen to it.
 */
class ChannelDetailDualActivity$59 extends RxHelper.ProgressDisposableSubscriber {
    public final String val$contentPk;
    public final ChannelDetailDualActivity this$0;

    public ChannelDetailDualActivity$59(ChannelDetailDualActivity activity, View view, String contentPk) {
        super(view, "getEpgCategoryByContentPk");
        this.this$0 = activity;
        this.val$contentPk = contentPk;
    }

    @Override
    public final void onNext(Object o) {
        EpgCategory category = (EpgCategory) o;
        Objects.toString(category);
        // The category and room key are stored before the chat check runs. The channel panel is
        // then filled from the category's menu data.
        this.this$0.mEpgCategory = category;
        this.this$0.mChatContentId = this.val$contentPk;
        this.this$0.updateChatRoomState(this.this$0.mChatContentId);
        this.this$0.showChannelPanel(category.getMenuIndex(), category.getMenuInfo());
    }
}
