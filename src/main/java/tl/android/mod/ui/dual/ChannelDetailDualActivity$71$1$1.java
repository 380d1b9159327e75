package tl.android.mod.ui.dual;

import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.util.Utils;

/**
 * After login, landscape connects to chat directly while portrait opens the chat room view.
 */
class ChannelDetailDualActivity$71$1$1 implements OnCompleteListener {
    public final ChannelDetailDualActivity$71$1 this$2;

    public ChannelDetailDualActivity$71$1$1(ChannelDetailDualActivity$71$1 outer) {
        this.this$2 = outer;
    }

    @Override
    public final void onComplete() {
        if (Utils.isLandscape(this.this$2.this$1.activity.self)) {
            this.this$2.this$1.activity.connectChatRoom();
        } else {
            this.this$2.this$1.activity.showChatRoom();
        }
    }
}
