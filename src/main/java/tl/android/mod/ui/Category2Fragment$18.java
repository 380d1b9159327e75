/*
 * Subscriber that asks the fragment to refresh the section item after a response, and also after
 * the error whose message is "07003-103". Unlike the setMyFavorite subscriber, it is built from a
 * Context alone, with no label and no code set.
 */
package tl.android.mod.ui;

import android.content.Context;

import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$18 extends RxHelper.ProgressDisposableSubscriber
{
    public final Category2Fragment fragment;
    public final UIInfo info;
    public final ItemAdapter adapter;

    public Category2Fragment$18(final Category2Fragment fragment, final Context context, final UIInfo info, final ItemAdapter adapter, final boolean b, final String s) {
        super(context);
        this.fragment = fragment;
        this.info = info;
        this.adapter = adapter;
    }

    @Override
    public final void onError(final Throwable t) {
        // The base handler runs before the message check, so for that error the refresh follows
        // the base error handling.
        super.onError(t);
        try {
            // The message is compared with "07003-103"; a match refreshes the item and
            // skips the code check. A null message throws here and is only printed.
            final boolean contains = t.getMessage().equals("07003-103");
            if (contains) {
                this.fragment.refreshItem(this.info, this.adapter);
                return;
            }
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
        // Every response that reaches onNext refreshes the item, whatever it contains.
        this.fragment.refreshItem(this.info, this.adapter);
    }
}
