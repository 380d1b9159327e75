/*
 * Subscriber for the getMyFavorite request that flattens every favorite group into product ids
 * held in the activity's mFavoriteList. Products are kept once per content pk, in the order they
 * arrive. The list is created on first use even when the activity is no longer available. It is
 * cleared and refilled, and the icon and dialog refreshed, only while the activity is available.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

/**
 * Loads favorites, rebuilds mFavoriteList with product ids, then refreshes the favorite icon and
 * the resume dialog.
 */
class ChannelDetailDualActivity$27 extends RxHelper.ProgressDisposableSubscriber<List<MyFavorite>> {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$27(ChannelDetailDualActivity activity, View progressBar, String s) {
        super(progressBar, "getMyFavorite", OttResponse.Code.allCodes);
        this.activity = activity;
    }

    @Override
    public final void onNext(List<MyFavorite> myFavorites) {
        if (activity.mFavoriteList == null) {
            activity.mFavoriteList = new ArrayList<>();
        }

        if (Availability.isAvailable(activity)) {
            // An empty result skips the rebuild and leaves mFavoriteList empty.
            activity.mFavoriteList.clear();
            if (myFavorites.size() > 0) {
                List<FavoriteProduct> favoriteProducts = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                int k = 0;
                for (MyFavorite myFavorite : myFavorites) {
                    for (FavoriteProduct product : myFavorite.getFavoriteProducts()) {
                        // builder holds the kept content pks joined by commas. Wrapping both sides
                        // in commas matches whole tokens: with builder 12,345, the pk 34 is added
                        // while 345 is skipped. Products with an empty content pk are skipped.
                        if (!TextUtils.isEmpty(product.getProductInfo().getContentPk()) && !("," + builder.toString() + ",").contains("," + product.getProductInfo().getContentPk() + ",")) {
                            favoriteProducts.add(product);
                            activity.mFavoriteList.add(product.getProductId());
                            // The comma goes before every pk except the first, so the builder
                            // never starts or ends with one.
                            if (k > 0) {
                                builder.append(",");
                            }
                            builder.append(product.getProductInfo().getContentPk());
                            ++k;
                        }
                    }
                }
            }
            activity.updateFavoriteIcon();
            activity.showResumeDialog();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
