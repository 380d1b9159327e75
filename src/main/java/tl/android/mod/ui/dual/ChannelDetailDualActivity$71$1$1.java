/*
 * Chooses the chat path by orientation once loading completes. In landscape it connects to the
 * chat room; otherwise it shows the chat room screen.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.util.Utils;

class ChannelDetailDualActivity$71$1$1 implements OnCompleteListener {
    public final ChannelDetailDualActivity$71$1 outer;

    public ChannelDetailDualActivity$71$1$1(ChannelDetailDualActivity$71$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void onComplete() {
        if (Utils.isLandscape(this.outer.outer.activity.self)) {
            this.outer.outer.activity.connectChatRoom();
        } else {
            this.outer.outer.activity.showChatRoom();
        }
    }
}
