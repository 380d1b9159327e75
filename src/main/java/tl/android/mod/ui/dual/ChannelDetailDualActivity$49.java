/*
 * Delivers a batch of chat messages to the activity and then schedules scrolling. If the chat list
 * already exists, the items are appended to its adapter. Otherwise, when a room is known, it
 * builds the room view with callbacks for nickname edits, sent text and sticker events, then
 * stores the view, adapter, scroll listener and gift button on the activity. With neither an
 * adapter nor a room, the items are dropped, but the scroll runnables are still posted.
 */
package tl.android.mod.ui.dual;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.ui.ElementBuilder;
import tl.android.mod.ui.ItemAdapter;

class ChannelDetailDualActivity$49 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public final List items;

    public ChannelDetailDualActivity$49(ChannelDetailDualActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        // Both the adapter and the room view must be present to append; with only one of them, the
        // build branch runs when a room exists.
        if (activity.mChatAdapter != null && activity.mRoomView != null) {
            activity.mChatAdapter.addItems(items);
        } else if (activity.mRoom != null) {
            Pair pair = ElementBuilder.addChatRoom(activity.self,
                    activity.mChatRoomContainer,
                    activity.mRoom,
                    (ArrayList) items,
                    new ChannelDetailDualActivity$49$1(this),
                    new ChannelDetailDualActivity$49$2(this),
                    new ChannelDetailDualActivity$49$3(this));

            // The pair holds the inflated room view first and its adapter second; storing both
            // makes later batches take the append branch.
            activity.mRoomView = (View) pair.first;
            activity.mChatAdapter = (ItemAdapter) pair.second;

            RecyclerView recyclerView = activity.mRoomView.findViewById(R.id.recycler_view);
            EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener(new ChannelDetailDualActivity$49$4(this));
            recyclerView.addOnScrollListener(listener);

            // The gift-heart runnable does nothing until mGiftView is set here.
            activity.mGiftView = activity.mRoomView.findViewById(R.id.btn_gift);
        }

        // Both runnables use the same 100 ms delay, and the main looper runs them in post order,
        // so the initial scroll runs first and the follow-scroll sees its mAtBottom update.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ChannelDetailDualActivity$49$5(this), 100L);
        handler.postDelayed(new ChannelDetailDualActivity$49$6(this), 100L);
    }
}
