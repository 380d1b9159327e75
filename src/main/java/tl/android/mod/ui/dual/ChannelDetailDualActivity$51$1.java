/*
 * Completion callback that opens the activity's chat room once the awaited operation reports it
 * has finished.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.menu.util.OnCompleteListener;

class ChannelDetailDualActivity$51$1 implements OnCompleteListener {
    public final ChannelDetailDualActivity$51 outer;

    public ChannelDetailDualActivity$51$1(ChannelDetailDualActivity$51 outer) {
        this.outer = outer;
    }

    @Override
    public final void onComplete() {
        this.outer.activity.showChatRoom();
    }
}
