/*
 * Chat room item callback for sticker events. When the room has a sticker set and the XMPP manager
 * exists, it sends a chat message built from the room nickname, serialized to JSON, through that
 * manager. Otherwise it does nothing.
 */
package tl.android.mod.ui.dual;

import com.google.gson.Gson;

import tl.android.mod.model.ChatMessage;
import tl.android.mod.ui.ElementBuilder;

class ChannelDetailDualActivity$49$3 implements ElementBuilder.OnItemCallback {
    public final ChannelDetailDualActivity$49 task;

    public ChannelDetailDualActivity$49$3(ChannelDetailDualActivity$49 task) {
        this.task = task;
    }

    @Override
    public final void onItemEvent() {
        if (task.activity.mRoom != null && task.activity.mRoom.getSticker() != null) {
            if (task.activity.mXmppManager != null) {
                String payload = new Gson().toJson(ChatMessage.create(task.activity.mRoom.getNickname()));
                task.activity.mXmppManager.sendMessage(payload);
            }
        }
    }
}
