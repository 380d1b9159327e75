/*
 * Refreshes the activity's cast UI on the UI thread after the UPnP device has been given a URL and
 * told to play.
 */
package tl.android.mod.ui.dual;

class ChannelDetailDualActivity$41$1$1 implements Runnable {
    public final ChannelDetailDualActivity$41$1 callback;

    public ChannelDetailDualActivity$41$1$1(ChannelDetailDualActivity$41$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.outer.activity.updateCastUi();
    }
}
