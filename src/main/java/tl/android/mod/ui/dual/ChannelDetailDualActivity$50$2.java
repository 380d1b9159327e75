package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

/**
 * Scrolls to the last item a second time, but only after the companion runnable has set
 * unusedFlag.
 */
class ChannelDetailDualActivity$50$2 implements Runnable {
    public final ChannelDetailDualActivity$50 this$1;

    public ChannelDetailDualActivity$50$2(ChannelDetailDualActivity$50 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void run() {
        if (Availability.isAvailable(this.this$1.this$0) && this.this$1.this$0.mChatRoomRecyclerView != null && this.this$1.this$0.mProgramAdapter != null && this.this$1.this$0.unusedFlag) {
            this.this$1.this$0.mChatRoomRecyclerView.scrollToPosition(this.this$1.this$0.mProgramAdapter.getItemCount() - 1);
        }
    }
}
