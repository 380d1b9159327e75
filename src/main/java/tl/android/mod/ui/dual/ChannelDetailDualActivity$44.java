/*
 * Receives chat room info from the getJidInfo request, showing progress on the given context and
 * handing all response codes to the base subscriber. On success it saves the info as JSON under
 * the room_info preference, refreshes the chat room state for the stored room id and then notifies
 * the optional completion listener.
 */
package tl.android.mod.ui.dual;

import android.content.Context;

import com.google.gson.Gson;


import tl.android.mod.model.OttResponse;
import tl.android.mod.model.RoomInfo;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$44 extends RxHelper.ProgressDisposableSubscriber {
    public final ChannelDetailDualActivity activity;
    public final String roomId;
    public final OnCompleteListener listener;

    public ChannelDetailDualActivity$44(ChannelDetailDualActivity activity, Context context,
                                 String roomId, OnCompleteListener onCompleteListener) {
        super(context, "getJidInfo", OttResponse.Code.allCodes);
        this.activity = activity;
        this.roomId = roomId;
        this.listener = onCompleteListener;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors get only the base handling, so the completion listener is not called on failure.
        super.onError(throwable);
    }

    @Override
    public final void onNext(Object obj) {
        RoomInfo info = (RoomInfo) obj;
        Prefs.set(activity.self, "room_info", new Gson().toJson(info));

        activity.updateChatRoomState(roomId);
        if (listener != null) {
            listener.onComplete();
        }
    }
}
