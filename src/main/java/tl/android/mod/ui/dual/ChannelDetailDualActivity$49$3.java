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
        // Sends only when the room has a sticker and the XMPP manager exists. The payload is built
        // from the room's nickname and serialised as JSON.
        if (task.activity.room != null && task.activity.room.getSticker() != null) {
            task.activity.room.getClass();

            if (task.activity.xmppManager != null) {
                String payload = new Gson().toJson(ChatMessage.create(task.activity.room.getNickname()));
                task.activity.xmppManager.sendMessage(payload);
            }
        }
    }
}
