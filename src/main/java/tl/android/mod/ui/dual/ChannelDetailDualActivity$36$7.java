/*
 * After the login dialog shown for a warning-code failure without a channel id, a non-null result
 * replays playStream with the saved arguments. A null result does nothing.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$36$7 implements OnNextListener<Object> {
    public final ChannelDetailDualActivity$36 outer;

    public ChannelDetailDualActivity$36$7(ChannelDetailDualActivity$36 outer) {
        this.outer = outer;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj != null) {
            this.outer.activity.playStream(this.outer.contentId, this.outer.sourceId, this.outer.seekbarVisible);
        }
    }
}
