package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;

/**
 * Once the renderer has stopped, local playback is taken back on the UI thread.
 */
class ChannelDetailDualActivity$62 implements ControlManager.Callback {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$62(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.self.runOnUiThread(new ChannelDetailDualActivity$62$1(this));
    }
}
