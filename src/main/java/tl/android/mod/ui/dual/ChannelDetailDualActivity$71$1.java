/*
 * Runs on the main thread after an XMPP error. If the activity is still available, it asks for the
 * chat room with a completion that picks the path by orientation.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

class ChannelDetailDualActivity$71$1 implements Runnable {
    public final ChannelDetailDualActivity$71 outer;

    public ChannelDetailDualActivity$71$1(ChannelDetailDualActivity$71 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (Availability.isAvailable(this.outer.activity)) {
            this.outer.activity.showChatRoomListener(new ChannelDetailDualActivity$71$1$1(this));
        }
    }
}
