/*
 * Delayed follow-scroll for the chat list. When the activity is available and the list was last
 * known to be at the bottom, it scrolls to the last item so newly added messages stay in view;
 * otherwise the user's scroll position is kept.
 */
package tl.android.mod.ui.dual;

import androidx.recyclerview.widget.RecyclerView;

import tl.android.mod.R;
import tl.android.mod.util.Availability;

class ChannelDetailDualActivity$49$6 implements Runnable {
    public final ChannelDetailDualActivity$49 task;

    public ChannelDetailDualActivity$49$6(ChannelDetailDualActivity$49 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (!Availability.isAvailable(task.activity)) {
            return;
        }

        if (task.activity.mRoomView != null && task.activity.mChatAdapter != null) {
            if (task.activity.mAtBottom) {
                RecyclerView recyclerView = task.activity.mRoomView.findViewById(R.id.recycler_view);
                recyclerView.scrollToPosition(task.activity.mChatAdapter.getItemCount() - 1);
            }
        }
    }
}
