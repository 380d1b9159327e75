package tl.android.mod.ui.dual;

/**
 * Fetches the current item's URL for the renderer; the chain in ChannelDetailDualActivity$63$1
 * sends and plays it there.
 */
class ChannelDetailDualActivity$63 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$63(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChannelDetailDualActivity$63$1 nextListener = new ChannelDetailDualActivity$63$1(this);
        activity.castCurrent(nextListener);
    }
}
