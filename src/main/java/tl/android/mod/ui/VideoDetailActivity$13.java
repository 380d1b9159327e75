/*
 * Subscriber for turning a product's favorite state on or off. On success it switches the favorite
 * button icon to the requested state and broadcasts the sync_main_page action.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import tl.android.mod.R;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class VideoDetailActivity$13 extends RxHelper.ProgressDisposableSubscriber {
    public final VideoDetailActivity activity;
    public final boolean enable;

    public VideoDetailActivity$13(VideoDetailActivity videoDetailActivity, View view, boolean z, String str) {
        super(view, "setMyFavorite", OttResponse.Code.allCodes);
        this.activity = videoDetailActivity;
        this.enable = z;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object ottResponse) {
        Objects.toString((OttResponse) ottResponse);
        // The icon follows the enable flag given at construction, not a value read from the
        // response. True shows button_favorite and false shows the white variant.
        this.activity.mBtnFavorite.setImageResource(this.enable ? R.mipmap.button_favorite : R.mipmap.button_favorite_white);
        // This is sent after every successful response, as a plain intent with no extras.
        this.activity.sendBroadcast(new Intent("tl.android.mod.action.sync_main_page"));
    }
}
