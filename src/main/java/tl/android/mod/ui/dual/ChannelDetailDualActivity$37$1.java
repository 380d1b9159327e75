/*
 * After the login dialog, any non-null result calls castStream again with the outer object's
 * secondCode, token and listener. A null result does nothing.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$37$1 implements OnNextListener<Object> {
    public final ChannelDetailDualActivity$37 outer;

    public ChannelDetailDualActivity$37$1(ChannelDetailDualActivity$37 outer) {
        this.outer = outer;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj != null) {
            this.outer.activity.castStream(this.outer.secondCode, this.outer.token, this.outer.listener);
        }
    }
}
