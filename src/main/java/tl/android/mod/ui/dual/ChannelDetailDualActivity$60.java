/*
 * Scrolls the channel tab container horizontally to the pixel offset stored in mTabOffsets.
 */
package tl.android.mod.ui.dual;

class ChannelDetailDualActivity$60 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$60(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.mChannelTabContainer.setScrollX(this.activity.mTabOffsets);
    }
}
