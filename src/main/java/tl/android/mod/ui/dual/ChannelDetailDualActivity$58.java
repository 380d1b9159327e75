/*
 * Handles the server reply to a favourite-add request. On success it adds contentPk to the
 * activity's favourite list, refreshes the favourite icon and re-applies the current category to
 * the gesture channel selector so it reflects the change.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$58 extends RxHelper.ProgressDisposableSubscriber {
    public final String contentPk;
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$58(ChannelDetailDualActivity activity, View view, String contentPk) {
        super(view, "setMyFavorite", OttResponse.Code.allCodes);
        this.activity = activity;
        this.contentPk = contentPk;
    }

    @Override
    public final void onNext(Object o) {
        Objects.toString((OttResponse) o);
        // When mFavoriteList is null, the icon and selector are still refreshed.
        if (this.activity.mFavoriteList != null) {
            this.activity.mFavoriteList.add(this.contentPk);
        }
        this.activity.updateFavoriteIcon();
        if (this.activity.mGestureSelectCH != null) {
            this.activity.mGestureSelectCH.setCategory(this.activity.mEpgCategory, this.activity.mElement);
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }
}
