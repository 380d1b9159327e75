/*
 * After the subscribe dialog, playStream is replayed with the saved content id, source id and
 * seekbar flag only when the result is an OttResponse with return code "1". Any other result
 * leaves playback stopped.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$36$6 implements OnNextListener<Object> {
    public final ChannelDetailDualActivity$36 outer;

    public ChannelDetailDualActivity$36$6(ChannelDetailDualActivity$36 outer) {
        this.outer = outer;
    }

    @Override
    public final void onNext(Object obj) {
        if ((obj instanceof OttResponse) && "1".equals(((OttResponse) obj).getReturnCode())) {
            this.outer.activity.playStream(this.outer.contentId, this.outer.sourceId, this.outer.seekbarVisible);
        }
    }
}
