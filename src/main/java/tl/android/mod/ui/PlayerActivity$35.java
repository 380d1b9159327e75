/*
 * Subscriber for the "getMyFavorite" request that hands the resulting list to an optional
 * OnNextListener; listeners such as PlayerActivity$10 and $37 check what they receive.
 */
package tl.android.mod.ui;

import android.content.Context;

import java.util.List;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

final class PlayerActivity$35 extends RxHelper.ProgressDisposableSubscriber {
    public final PlayerActivity activity;
    public final OnNextListener listener;

    public PlayerActivity$35(PlayerActivity activity, Context context, OnNextListener listener, String favoriteCategory) {
        super(context, "getMyFavorite", OttResponse.Code.allCodes);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        // When the message is not in OttResponse.Code.errorCodes, the listener gets null so it can
        // react to the failure; a listed code leaves it uncalled.
        if (!OttResponse.Code.errorCodes.contains(throwable.getMessage())) {
            if (null != listener) {
                listener.onNext(null);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        List favorites = (List) value;
        // The list is delivered only while the activity is available, and never to a null
        // listener.
        if (Availability.isAvailable(activity)) {
            if (null != listener) {
                listener.onNext(favorites);
            }
        }
    }
}
