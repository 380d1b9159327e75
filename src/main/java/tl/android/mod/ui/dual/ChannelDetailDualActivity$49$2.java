/*
 * Sends a String from the chat input as a chat message and sets both scroll-to-bottom flags, so
 * the next delayed check scrolls to the last item. Non-String values are ignored.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$49$2 implements OnNextListener {
    public final ChannelDetailDualActivity$49 task;

    public ChannelDetailDualActivity$49$2(ChannelDetailDualActivity$49 task) {
        this.task = task;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj instanceof String) {
            task.activity.sendChatMessage(obj.toString());
            task.activity.mInitScrollBottom = true;
            task.activity.mScrollBottom = true;
        }
    }
}
