/*
 * Shows the user's favorites and fetches EPG data for them. onNext clears the favorites container
 * and switches between the list and the empty view. For a non-empty list it joins the distinct
 * content ids into one comma-separated string and hands it to a ChannelDetailDualActivity$28$1
 * listener. That listener runs only when a logged-in user's EPG request succeeds, since
 * ChannelDetailDualActivity$29 forwards the EpgLite result to it.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$28 extends RxHelper.ProgressDisposableSubscriber<List<MyFavorite>> {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$28(ChannelDetailDualActivity channelDetailDualActivity, View view, String productId) {
        super(view, "getMyFavorite", OttResponse.Code.allCodes);
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public final void onNext(List<MyFavorite> list) {
        ChannelDetailDualActivity channelDetailDualActivity = this.activity;
        // Every step, including clearing the old views, is skipped when the activity is no longer
        // available, so a late response leaves the screen as it is.
        if (Availability.isAvailable(channelDetailDualActivity)) {
            channelDetailDualActivity.mScrollViewContainer.removeAllViews();
            View view = channelDetailDualActivity.mScrollViewContainer;
            int size = list.size();
            // i counts the ids appended so far. The comma is written only between ids, never
            // before the first one.
            int i = 0;
            // Exactly one of the list and the empty view shows. An empty list shows only the empty view
            // and makes no further request.
            view.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            channelDetailDualActivity.mEmptyContainer.setVisibility(list.size() <= 0 ? View.VISIBLE : View.GONE);
            if (list.size() > 0) {
                ArrayList arrayList = new ArrayList();
                StringBuilder sb = new StringBuilder();
                // Collect the distinct, non-empty content ids as a comma-separated list
                for (MyFavorite myFavorite : list) {
                    for (FavoriteProduct favoriteProduct : myFavorite.getFavoriteProducts()) {
                        // Wrapping both the list and the id in commas makes the duplicate check
                        // match whole ids only. For example, with sb "123" and id "12", ",123,"
                        // does not contain ",12,", so 12 is added and sb becomes "123,12".
                        // Products with an empty or null content id are skipped.
                        if (!TextUtils.isEmpty(favoriteProduct.getProductInfo().getContentPk()) && !("," + sb + ",").contains("," + favoriteProduct.getProductInfo().getContentPk() + ",")) {
                            arrayList.add(favoriteProduct);
                            if (i > 0) {
                                sb.append(",");
                            }
                            sb.append(favoriteProduct.getProductInfo().getContentPk());
                            i++;
                        }
                    }
                }
                String contentPks = sb.toString();
                ChannelDetailDualActivity$28$1 fillFavorites = new ChannelDetailDualActivity$28$1(this, contentPks);
                // Availability is checked again just before the network call.
                if (Availability.isAvailable(channelDetailDualActivity)) {
                    // When the user is not logged in, no EPG request is made, so fillFavorites
                    // never runs.
                    if (AccountManager.isLoggedIn(channelDetailDualActivity.self)) {
                        RxHelper.network(channelDetailDualActivity.mProgressView).compose(channelDetailDualActivity.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(channelDetailDualActivity.self, OttService.getEpgLite(channelDetailDualActivity.self))).subscribe(new ChannelDetailDualActivity$29(channelDetailDualActivity.mProgressView, fillFavorites));
                    }
                }
            }
        }
    }
}
