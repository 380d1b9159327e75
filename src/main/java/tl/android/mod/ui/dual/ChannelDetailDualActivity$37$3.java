package tl.android.mod.ui.dual;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

/**
 * Runs after the subscribe dialog. A return code of "1" retries casting; any other result, null
 * included, finishes the activity.
 */
class ChannelDetailDualActivity$37$3 implements OnNextListener<Object> {
    public final ChannelDetailDualActivity$37 outer;

    public ChannelDetailDualActivity$37$3(ChannelDetailDualActivity$37 channelDetailDualActivity$37) {
        this.outer = channelDetailDualActivity$37;
    }

    @Override
    public final void onNext(Object obj) {
        ChannelDetailDualActivity$37 channelDetailDualActivity$37 = this.outer;
        if ((obj instanceof OttResponse) && "1".equals(((OttResponse) obj).getReturnCode())) {
            channelDetailDualActivity$37.activity.castStream(channelDetailDualActivity$37.secondCode, channelDetailDualActivity$37.token, channelDetailDualActivity$37.listener);
            return;
        }
        channelDetailDualActivity$37.activity.finish();
    }
}
