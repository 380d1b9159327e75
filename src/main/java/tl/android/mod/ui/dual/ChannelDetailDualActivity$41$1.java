/*
 * Once the UPnP control manager reports that the URL is set, it issues a play command and then
 * posts the cast UI refresh through runOnUiThread, so the view work happens on the UI thread.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;

class ChannelDetailDualActivity$41$1 implements ControlManager.Callback {
    public final ChannelDetailDualActivity$41 outer;

    public ChannelDetailDualActivity$41$1(ChannelDetailDualActivity$41 outer) {
        this.outer = outer;
    }

    @Override
    public final void onDone() {
        ControlManager.play(null);
        outer.activity.runOnUiThread(new ChannelDetailDualActivity$41$1$1(this));
    }
}
