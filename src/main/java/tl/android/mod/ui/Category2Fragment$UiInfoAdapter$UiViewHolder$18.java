/*
 * Fills a UI block once its layout is ready by requesting the account's recommendations for the
 * block's more id. The result goes to Category2Fragment$9 along with the progress view, the ready
 * layout and the block. Nothing is requested unless the more id is non-empty,
 * Availability.isAvailable accepts the fragment, and an account id is stored.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.Flowable;

import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$UiInfoAdapter$UiViewHolder$18 implements ElementBuilder.Callback {
    /**
     * The holder gives access to adapter.fragment, which supplies the context, the progress view
     * and the lifecycle binding.
     */
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$18(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onLayoutReady(LinearLayout linearlayout) {
        UIInfo uiinfo = uiInfo;
        String s = uiinfo.getMoreId();
        // A null or empty more id leaves the layout untouched and sends no request.
        if (!TextUtils.isEmpty(s)) {
            Category2Fragment category2fragment = holder.adapter.fragment;
            if (Availability.isAvailable(category2fragment)) {
                String s1 = AccountManager.getAccountId(category2fragment.getContext());
                // Without a stored account id the request is skipped.
                if (!TextUtils.isEmpty(s1)) {
                    // The progress view is shown first, and the request is bound to the fragment's
                    // lifecycle. The response passes through RxHelper.applyIfAvailable before
                    // Category2Fragment$9 gets it.
                    Flowable flowable = RxHelper.network(category2fragment.mProgressView).compose(category2fragment.bindToLifecycle())
                            .flatMap(RxHelper.applyIfAvailable(category2fragment.getContext(), OttService.getMyRecommend(category2fragment.getContext(), s1, s)));
                    View progressView = category2fragment.mProgressView;
                    List errorCodes = OttResponse.Code.errorCodes;
                    // Subscribing starts the request.
                    flowable.subscribe(new Category2Fragment$9(category2fragment, progressView, linearlayout, uiinfo));
                }
            }
        }
    }
}
