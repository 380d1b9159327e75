/*
 * Click handler for a room entry that passes the room's nickname to the optional OnNextListener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Room;
import tl.android.mod.util.OnNextListener;

class ElementBuilder$56 implements View.OnClickListener {
    public final OnNextListener val$listener;
    public final Room val$room;

    public ElementBuilder$56(OnNextListener listener, Room room) {
        this.val$listener = listener;
        this.val$room = room;
    }

    @Override
    public final void onClick(View view) {
        OnNextListener listener = this.val$listener;
        // Without a listener the click does nothing; the nickname is read only when a listener
        // exists.
        if (listener != null) {
            listener.onNext(this.val$room.getNickname());
        }

    }
}
