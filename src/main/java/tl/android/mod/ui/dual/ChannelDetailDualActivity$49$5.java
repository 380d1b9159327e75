/*
 * Delayed one-time scroll of the chat list to its last item, run only while mInitScrollBottom is
 * set. It clears the flag first so later posts skip the scroll, and it returns early if the
 * activity is unavailable.
 */
package tl.android.mod.ui.dual;

import androidx.recyclerview.widget.RecyclerView;

import tl.android.mod.R;
import tl.android.mod.util.Availability;

class ChannelDetailDualActivity$49$5 implements Runnable {
    public final ChannelDetailDualActivity$49 task;

    public ChannelDetailDualActivity$49$5(ChannelDetailDualActivity$49 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (!Availability.isAvailable(task.activity)) {
            return;
        }

        if (task.activity.mRoomView != null && task.activity.mChatAdapter != null) {
            if (task.activity.mInitScrollBottom) {
                task.activity.mInitScrollBottom = false;
                RecyclerView recyclerView = task.activity.mRoomView.findViewById(R.id.recycler_view);
                // With ten messages, the target is position 9.
                recyclerView.scrollToPosition(task.activity.mChatAdapter.getItemCount() - 1);
                // Setting mAtBottom here lets the follow-scroll runnable posted right after this
                // one keep the list pinned.
                task.activity.mAtBottom = true;
            }
        }
    }
}
