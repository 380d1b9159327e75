package tl.android.mod.ui.dual;

/**
 * Clears switchBusy; it is posted 2000 ms after a pre-roll starts.
 */
class ChannelDetailDualActivity$36$3 implements Runnable {
    public final ChannelDetailDualActivity$36 outer;

    public ChannelDetailDualActivity$36$3(ChannelDetailDualActivity$36 channelDetailDualActivity$36) {
        this.outer = channelDetailDualActivity$36;
    }

    @Override
    public final void run() {
        this.outer.activity.switchBusy = false;
    }
}
