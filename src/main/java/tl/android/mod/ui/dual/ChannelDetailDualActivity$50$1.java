package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

/**
 * Scrolls once to the last chat item. mScrollBottom is cleared before scrolling, so later posts
 * of this runnable do nothing.
 */
class ChannelDetailDualActivity$50$1 implements Runnable {
    public final ChannelDetailDualActivity$50 outer;

    public ChannelDetailDualActivity$50$1(ChannelDetailDualActivity$50 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (Availability.isAvailable(this.outer.activity) && this.outer.activity.mChatRoomRecyclerView != null && this.outer.activity.mProgramAdapter != null && this.outer.activity.mScrollBottom) {
            this.outer.activity.mScrollBottom = false;
            this.outer.activity.mChatRoomRecyclerView.scrollToPosition(this.outer.activity.mProgramAdapter.getItemCount() - 1);
            // Arms the companion runnable that was posted alongside this one.
            this.outer.activity.firstScrollDone = true;
        }
    }
}
