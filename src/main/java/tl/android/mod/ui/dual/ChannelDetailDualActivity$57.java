package tl.android.mod.ui.dual;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

/**
 * Removes the content from favorites. On success its key leaves the local list.
 */
class ChannelDetailDualActivity$57 extends RxHelper.ProgressDisposableSubscriber {
    public final String val$contentPk;
    public final ChannelDetailDualActivity this$0;

    public ChannelDetailDualActivity$57(ChannelDetailDualActivity activity, View view, String contentPk) {
        this.this$0 = activity;
        this.val$contentPk = contentPk;
        super(view, "setMyFavorite", OttResponse.Code.allCodes);
    }

    @Override
    public final void onNext(Object o) {
        Objects.toString((OttResponse) o);
        // A null list skips the membership update, but the icon and gesture category are still
        // refreshed.
        if (this.this$0.favoriteList != null) {
            this.this$0.favoriteList.remove(this.val$contentPk);
        }
        this.this$0.updateFavoriteIcon();
        if (this.this$0.gestureSelect != null) {
            this.this$0.gestureSelect.setCategory(this.this$0.epgCategory, this.this$0.element);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Base error handling runs first for every error.
        super.onError(e);
        if (OttResponse.Code.errorCodes.contains(e.getMessage())) {
            this.this$0.getClass();
        }
    }
}
