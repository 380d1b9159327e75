/*
 * Receives the room schedule list from the getRoomScheduleList request. It stores the list as JSON
 * under the schedule_rooms preference, refreshes the chat room state for its room id, and then
 * calls showChatRoomListener with a callback that connects to the chat room.
 */
package tl.android.mod.ui.dual;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$45 extends RxHelper.ProgressDisposableSubscriber {
    public final ChannelDetailDualActivity activity;
    public final String roomId;

    public ChannelDetailDualActivity$45(ChannelDetailDualActivity activity,
                                 Context context, String roomId) {
        super(context, "getRoomScheduleList");
        this.activity = activity;
        this.roomId = roomId;
    }

    /**
     * Errors are left entirely to the base subscriber; only a successful result stores schedules
     * or touches the chat room.
     */
    @Override
    public final void onNext(Object obj) {
        List schedules = (List) obj;
        Prefs.set(activity.self, "schedule_rooms", new Gson().toJson(schedules));

        activity.updateChatRoomState(roomId);
        activity.showChatRoomListener(new ChannelDetailDualActivity$45$1(this));
    }
}
