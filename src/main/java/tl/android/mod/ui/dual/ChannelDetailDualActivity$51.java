package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

/**
 * After a login from the chat room button, fetches the room info and opens the chat room again.
 */
class ChannelDetailDualActivity$51 implements OnNextListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$51(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object object) {
        if (object != null) {
            activity.showChatRoomListener(new ChannelDetailDualActivity$51$1(this));
        }
    }
}
