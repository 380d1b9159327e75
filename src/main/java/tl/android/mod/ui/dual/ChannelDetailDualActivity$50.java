/*
 * Takes a batch of chat items, loads them into the chat list, updates the gift button image and
 * then schedules two delayed scrolls to the bottom. The first batch creates the adapter. Later
 * batches append to it, so the list keeps a single adapter and its items accumulate. The scroll
 * runnables read mScrollBottom and firstScrollDone on the activity to decide whether to act.
 */
package tl.android.mod.ui.dual;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.ui.ItemAdapter;

class ChannelDetailDualActivity$50 implements Runnable {
    public final List result;
    public final ChannelDetailDualActivity activity;

    /**
     * The list is kept as given and cast back to ArrayList when the adapter is first built.
     */
    public ChannelDetailDualActivity$50(ChannelDetailDualActivity activity, ArrayList list) {
        this.activity = activity;
        this.result = list;
    }

    @Override
    public final void run() {
        if (this.activity.mProgramAdapter == null) {
            ArrayList arrayList = (ArrayList) this.result;
            ItemAdapter programAdapter = new ItemAdapter(18, arrayList);
            this.activity.mProgramAdapter = programAdapter;
            this.activity.mChatRoomRecyclerView.setAdapter(this.activity.mProgramAdapter);
        } else {
            // Appending keeps earlier items, so each run grows the list rather than replacing it.
            this.activity.mProgramAdapter.addItems(this.result);
        }
        // The room's default sticker image is used only when the room, its sticker and the
        // sticker's default name are all present; any missing piece falls back to the built-in
        // like icon.
        if (!(this.activity.mRoom == null || this.activity.mRoom.getSticker() == null || TextUtils.isEmpty(this.activity.mRoom.getSticker().getDefaultSticker()))) {
            Picasso.get().load(OttService.getImage(this.activity.mRoom.getSticker().getDefaultSticker())).into(this.activity.mBtnChatRoomGift);
        } else {
            this.activity.mBtnChatRoomGift.setImageResource(R.mipmap.ic_like_default);
        }
        // Both runnables use the same 100 ms delay. Posting order matters because the second
        // scrolls only once the first has set firstScrollDone.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ChannelDetailDualActivity$50$1(this), 100);
        handler.postDelayed(new ChannelDetailDualActivity$50$2(this), 100);
    }
}
