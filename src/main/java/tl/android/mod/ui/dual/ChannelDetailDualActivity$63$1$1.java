/*
 * Called when setting the cast URL finishes. It then sends the play command, so the order is set
 * URL, then play, then refresh the UI.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;

class ChannelDetailDualActivity$63$1$1 implements ControlManager.Callback {
    public final ChannelDetailDualActivity$63$1 outer;

    public ChannelDetailDualActivity$63$1$1(ChannelDetailDualActivity$63$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void onDone() {
        ControlManager.play(new ChannelDetailDualActivity$63$1$1$1(this));
    }
}
