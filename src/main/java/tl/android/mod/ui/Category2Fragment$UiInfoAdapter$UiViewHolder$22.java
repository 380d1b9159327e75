/*
 * When its layout is ready, requests the vote list for the block's more id using the stored
 * account id. The result goes to Category2Fragment$27 together with the progress view, the layout,
 * the more id and the block. The request runs through RxHelper.network on the fragment's progress
 * view, is bound to the fragment's lifecycle, and is mapped through RxHelper.applyIfAvailable.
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

class Category2Fragment$UiInfoAdapter$UiViewHolder$22 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$22(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onLayoutReady(LinearLayout linearlayout) {
        UIInfo uiinfo = uiInfo;
        String s = uiinfo.getMoreId();
        // It needs a non-empty more id and an available fragment. An empty account id does not
        // stop this request.
        if (!TextUtils.isEmpty(s)) {
            Category2Fragment category2fragment = holder.adapter.fragment;
            if (Availability.isAvailable(category2fragment)) {
                String s1 = AccountManager.getAccountId(category2fragment.getContext());
                Flowable flowable = RxHelper.network(category2fragment.mProgressView).compose(category2fragment.bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(category2fragment.getContext(), OttService.getVoteList(category2fragment.getContext(), s1, s)));
                View progressView = category2fragment.mProgressView;
                List errorCodes = OttResponse.Code.errorCodes;
                // Subscribing starts the request.
                flowable.subscribe(new Category2Fragment$27(progressView, linearlayout, s, uiinfo, category2fragment));
            }
        }
    }
}
