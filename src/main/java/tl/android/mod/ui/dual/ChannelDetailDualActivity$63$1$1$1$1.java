package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

/**
 * Refreshes the cast UI, skipped when the activity is no longer available.
 */
class ChannelDetailDualActivity$63$1$1$1$1 implements Runnable {
    public final ChannelDetailDualActivity$63$1$1$1 this$3;

    public ChannelDetailDualActivity$63$1$1$1$1(ChannelDetailDualActivity$63$1$1$1 outer) {
        this.this$3 = outer;
    }

    @Override
    public final void run() {
        ChannelDetailDualActivity activity = this.this$3.this$2.this$1.this$0.this$0;
        activity.getClass();
        if (Availability.isAvailable(activity)) {
            activity.updateCastUi();
        }
    }
}
