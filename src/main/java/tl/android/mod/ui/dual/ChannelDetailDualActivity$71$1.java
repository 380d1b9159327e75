package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

/**
 * Retries through login after a connect error, unless the activity is no longer available.
 */
class ChannelDetailDualActivity$71$1 implements Runnable {
    public final ChannelDetailDualActivity$71 this$1;

    public ChannelDetailDualActivity$71$1(ChannelDetailDualActivity$71 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void run() {
        if (Availability.isAvailable(this.this$1.activity)) {
            this.this$1.activity.showChatRoomListener(new ChannelDetailDualActivity$71$1$1(this));
        }
    }
}
