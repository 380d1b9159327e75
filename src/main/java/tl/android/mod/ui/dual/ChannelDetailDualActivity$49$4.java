/*
 * Keeps the activity's mAtBottom flag in step with the chat list's scroll listener; the delayed
 * follow-scroll reads this flag to decide whether to track new messages.
 */
package tl.android.mod.ui.dual;

import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;

class ChannelDetailDualActivity$49$4 implements EndlessRecyclerOnScrollListener.OnReachBottomListener {
    public final ChannelDetailDualActivity$49 task;

    public ChannelDetailDualActivity$49$4(ChannelDetailDualActivity$49 task) {
        this.task = task;
    }

    @Override
    public final void onReachBottom(boolean isReached) {
        task.activity.mAtBottom = isReached;
    }
}
