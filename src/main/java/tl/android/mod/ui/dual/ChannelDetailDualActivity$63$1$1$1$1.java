/*
 * Last step of the cast chain, run on the main thread. It refreshes the cast controls only if the
 * activity is still available.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.Availability;

class ChannelDetailDualActivity$63$1$1$1$1 implements Runnable {
    public final ChannelDetailDualActivity$63$1$1$1 outer;

    public ChannelDetailDualActivity$63$1$1$1$1(ChannelDetailDualActivity$63$1$1$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // Four outer hops reach the listener that holds the activity.
        ChannelDetailDualActivity activity = this.outer.outer.outer.outer.activity;
        if (Availability.isAvailable(activity)) {
            activity.updateCastUi();
        }
    }
}
