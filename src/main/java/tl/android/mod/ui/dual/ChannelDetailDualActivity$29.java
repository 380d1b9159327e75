/*
 * Passes each EpgLite the request emits on to the listener it was built with. A null listener
 * drops the result. Errors go to the base subscriber, because only onNext is overridden.
 */
package tl.android.mod.ui.dual;

import android.view.View;


import tl.android.mod.model.EpgLite;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$29 extends RxHelper.ProgressDisposableSubscriber<EpgLite> {
    public final OnNextListener<EpgLite> listener;

    public ChannelDetailDualActivity$29(View view, OnNextListener<EpgLite> onNextListener) {
        super(view, "getEpgLite");
        this.listener = onNextListener;
    }

    @Override
    public final void onNext(EpgLite epgLite) {
        OnNextListener<EpgLite> onNextListener = this.listener;
        if (onNextListener != null) {
            onNextListener.onNext(epgLite);
        }
    }
}
