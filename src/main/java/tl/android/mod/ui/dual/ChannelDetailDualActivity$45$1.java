/*
 * Callback handed to showChatRoomListener; when the caller reports completion, it connects the
 * activity to the chat room.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.menu.util.OnCompleteListener;

class ChannelDetailDualActivity$45$1 implements OnCompleteListener {
    public final ChannelDetailDualActivity$45 subscriber;

    public ChannelDetailDualActivity$45$1(ChannelDetailDualActivity$45 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onComplete() {
        subscriber.activity.connectChatRoom();
    }
}
