/*
 * After the subscribe dialog, castStream is called again with the saved secondCode, token and
 * listener only when the result is an OttResponse with return code "1". Any other result finishes
 * the activity.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$37$3 implements OnNextListener<Object> {
    public final ChannelDetailDualActivity$37 outer;

    public ChannelDetailDualActivity$37$3(ChannelDetailDualActivity$37 outer) {
        this.outer = outer;
    }

    @Override
    public final void onNext(Object obj) {
        if ((obj instanceof OttResponse) && "1".equals(((OttResponse) obj).getReturnCode())) {
            this.outer.activity.castStream(this.outer.secondCode, this.outer.token, this.outer.listener);
            return;
        }
        this.outer.activity.finish();
    }
}
