/*
 * Handles XMPP connection events for the chat. After login it joins the room. Once the room is
 * joined it re-registers the activity's message listener, and on error it hands recovery to the
 * main thread.
 */
package tl.android.mod.ui.dual;

import org.jivesoftware.smack.MessageListener;

import tl.android.mod.util.XmppManager;

class ChannelDetailDualActivity$71 implements XmppManager.ConnectListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$71(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoggedIn() {
        // The join is requested with a null argument.
        this.activity.mXmppManager.loginAndJoinRoom(null);
    }

    @Override
    public final void onRoomJoined() {
        XmppManager xmppManager = this.activity.mXmppManager;
        MessageListener listener = this.activity.chatRoomListener;
        // Re-register so the listener is attached exactly once
        if (xmppManager.isInRoom()) {
            xmppManager.multiUserChat.removeMessageListener(listener);
            xmppManager.multiUserChat.addMessageListener(listener);
        }
    }

    @Override
    public final void onError(String error) {
        // The error text is not passed on; the same recovery runs for every error.
        this.activity.runOnUiThread(new ChannelDetailDualActivity$71$1(this));
    }
}
