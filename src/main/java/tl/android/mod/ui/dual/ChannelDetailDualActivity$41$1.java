package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;

class ChannelDetailDualActivity$41$1 implements ControlManager.Callback {
    public final ChannelDetailDualActivity$41 listener;

    public ChannelDetailDualActivity$41$1(ChannelDetailDualActivity$41 listener) {
        this.listener = listener;
    }

    /**
     * Playback starts once the URL is set. The UI refresh is posted through runOnUiThread.
     */
    @Override
    public final void onDone() {
        ControlManager.play(null);
        listener.activity.runOnUiThread(new ChannelDetailDualActivity$41$1$1(this));
    }
}
