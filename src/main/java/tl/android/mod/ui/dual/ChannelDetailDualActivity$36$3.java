/*
 * Clears switchBusy so channel taps work again. ChannelDetailDualActivity$36 posts this with a
 * 2000 ms delay when a pre-roll starts.
 */
package tl.android.mod.ui.dual;

class ChannelDetailDualActivity$36$3 implements Runnable {
    public final ChannelDetailDualActivity$36 outer;

    public ChannelDetailDualActivity$36$3(ChannelDetailDualActivity$36 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.activity.switchBusy = false;
    }
}
