/*
 * Called when the play command finishes. It hands the cast UI refresh to runOnUiThread so that
 * updateCastUi runs on the main thread.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;

class ChannelDetailDualActivity$63$1$1$1 implements ControlManager.Callback {
    public final ChannelDetailDualActivity$63$1$1 outer;

    public ChannelDetailDualActivity$63$1$1$1(ChannelDetailDualActivity$63$1$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void onDone() {
        this.outer.outer.outer.activity.self.runOnUiThread(new ChannelDetailDualActivity$63$1$1$1$1(this));
    }
}
