package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;

/**
 * Once the renderer has stopped, local playback is taken back on the UI thread.
 */
class ChannelDetailDualActivity$62 implements ControlManager.Callback {
    public final ChannelDetailDualActivity this$0;

    public ChannelDetailDualActivity$62(ChannelDetailDualActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onDone() {
        this$0.self.runOnUiThread(new ChannelDetailDualActivity$62$1(this));
    }
}
