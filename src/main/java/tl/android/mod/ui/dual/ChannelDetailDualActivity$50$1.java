package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

/**
 * Scrolls once to the last chat item. mScrollBottom is cleared before scrolling, so later posts
 * of this runnable do nothing.
 */
class ChannelDetailDualActivity$50$1 implements Runnable {
    public final ChannelDetailDualActivity$50 this$1;

    public ChannelDetailDualActivity$50$1(ChannelDetailDualActivity$50 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void run() {
        if (Availability.isAvailable(this.this$1.this$0) && this.this$1.this$0.mChatRoomRecyclerView != null && this.this$1.this$0.mProgramAdapter != null && this.this$1.this$0.mScrollBottom) {
            this.this$1.this$0.mScrollBottom = false;
            this.this$1.this$0.mChatRoomRecyclerView.scrollToPosition(this.this$1.this$0.mProgramAdapter.getItemCount() - 1);
            // Arms the companion runnable that was posted alongside this one.
            this.this$1.this$0.unusedFlag = true;
        }
    }
}
