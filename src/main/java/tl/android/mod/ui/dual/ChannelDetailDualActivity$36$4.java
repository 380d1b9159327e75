/*
 * After the login dialog shown for an error-code failure, any non-null result replays playStream
 * with the content id, source id and seekbar flag saved in the outer subscriber. A null result
 * does nothing.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$36$4 implements OnNextListener<Object> {
    public final ChannelDetailDualActivity$36 outer;

    public ChannelDetailDualActivity$36$4(ChannelDetailDualActivity$36 outer) {
        this.outer = outer;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj != null) {
            this.outer.activity.playStream(this.outer.contentId, this.outer.sourceId, this.outer.seekbarVisible);
        }
    }
}
