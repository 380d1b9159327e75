/*
 * Subscriber for the "setMyFavorite" request; on success it updates the favorite button and
 * broadcasts the sync_main_page action.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;


import tl.android.mod.R;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

final class PlayerActivity$36 extends RxHelper.ProgressDisposableSubscriber {
    public final PlayerActivity activity;
    /**
     * After success, true sets the plain button_favorite icon and false the white one.
     */
    public final boolean isFavorite;

    public PlayerActivity$36(PlayerActivity activity, Context context, boolean isFavorite, String productId) {
        super(context, "setMyFavorite", OttResponse.Code.allCodes);
        this.activity = activity;
        this.isFavorite = isFavorite;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    public void onNext(Object value) {
        OttResponse ottResponse = (OttResponse) value;
        activity.mBtnFavorite.setImageResource(isFavorite ? R.mipmap.button_favorite : R.mipmap.button_favorite_white);
        // Sent only after a successful response; errors go to the base handling alone.
        activity.sendBroadcast(new Intent("tl.android.mod.action.sync_main_page"));
    }
}
