/*
 * Subscriber for a "setMyFavorite" request. When a response arrives, it asks the fragment to
 * refresh the item for this section's info and adapter; on error, the base handler runs and no
 * refresh happens.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$17 extends RxHelper.ProgressDisposableSubscriber
{
    public final Category2Fragment fragment;
    public final UIInfo info;
    public final ItemAdapter adapter;

    public Category2Fragment$17(final Category2Fragment fragment, final View view, final UIInfo info, final ItemAdapter adapter, final boolean b, final String s) {
        super(view, "setMyFavorite", OttResponse.Code.allCodes);
        this.fragment = fragment;
        this.info = info;
        this.adapter = adapter;
    }

    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
        try {
            if (OttResponse.Code.errorCodes.contains(t.getMessage())) {
                this.fragment.getClass();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNext(final Object o) {
        Objects.toString((OttResponse)o);
        // Every response that reaches onNext triggers the refresh; the response code is not
        // checked here.
        this.fragment.refreshItem(this.info, this.adapter);
    }
}
