/*
 * Forwards a queryAuthorization result list to an optional OnNextListener, leaving errors to the
 * superclass handling.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.List;
import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$7 extends RxHelper.ProgressDisposableSubscriber {
    public final Category2Fragment fragment;
    public final OnNextListener listener;

    public Category2Fragment$7(final Category2Fragment category2Fragment, final View view, final OnNextListener listener, final String s) {
        super(view, "queryAuthorization");
        this.fragment = category2Fragment;
        this.listener = listener;
    }

    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
        // This check has no surrounding try block, unlike the other authorization subscriber, so
        // an exception from it leaves onError.
        if (OttResponse.Code.errorCodes.contains(t.getMessage())) {
            // no extra handling for these error codes
        }
    }

    @Override
    public final void onNext(Object o) {
        List list = (List) o;
        Objects.toString(list);
        // The listener may be null, in which case the result is simply discarded.
        if (this.listener != null) {
            this.listener.onNext(list);
        }
    }
}
