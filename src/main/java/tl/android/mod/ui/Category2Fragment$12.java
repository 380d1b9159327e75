/*
 * Receives the getEpgLite response and passes the EpgLite to the listener when one is set. In the
 * playing-record flow, that listener is the callback that builds the resume list.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.EpgLite;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$12 extends RxHelper.ProgressDisposableSubscriber {
    public final OnNextListener listener;

    public Category2Fragment$12(View mProgressView, OnNextListener listener) {
        super(mProgressView, "getEpgLite");
        this.listener = listener;
    }

    @Override
    public final void onNext(Object result) {
        EpgLite epgLite = (EpgLite) result;
        Objects.toString(epgLite);
        if (listener != null)
            listener.onNext(epgLite);
    }
}
