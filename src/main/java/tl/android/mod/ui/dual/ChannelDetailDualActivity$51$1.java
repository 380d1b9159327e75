package tl.android.mod.ui.dual;

import tl.android.mod.menu.util.OnCompleteListener;

/**
 * Once the preceding step completes, it opens the chat room view.
 */
class ChannelDetailDualActivity$51$1 implements OnCompleteListener {
    public final ChannelDetailDualActivity$51 this$1;

    public ChannelDetailDualActivity$51$1(ChannelDetailDualActivity$51 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onComplete() {
        this.this$1.this$0.showChatRoom();
    }
}
