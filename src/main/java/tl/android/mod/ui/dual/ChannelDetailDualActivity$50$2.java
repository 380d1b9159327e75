package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

/**
 * Scrolls to the last item a second time, but only after the companion runnable has set
 * firstScrollDone.
 */
class ChannelDetailDualActivity$50$2 implements Runnable {
    public final ChannelDetailDualActivity$50 outer;

    public ChannelDetailDualActivity$50$2(ChannelDetailDualActivity$50 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (Availability.isAvailable(this.outer.activity) && this.outer.activity.mChatRoomRecyclerView != null && this.outer.activity.mProgramAdapter != null && this.outer.activity.firstScrollDone) {
            this.outer.activity.mChatRoomRecyclerView.scrollToPosition(this.outer.activity.mProgramAdapter.getItemCount() - 1);
        }
    }
}
