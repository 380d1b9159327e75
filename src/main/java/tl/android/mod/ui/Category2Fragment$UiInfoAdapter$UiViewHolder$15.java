/*
 * Layout-ready callback that starts an authorization request for a section with a moreId, with the
 * result handled by Category2Fragment$6. The request runs only while the fragment is available and
 * a session id exists. It is bound to the fragment's lifecycle and shows progress in the
 * fragment's progress view.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.Flowable;

import tl.android.mod.OttService;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$UiInfoAdapter$UiViewHolder$15 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$15(final Category2Fragment.UiInfoAdapter.UiViewHolder holder, final UIInfo uiInfo) {
        this.holder = holder;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onLayoutReady(final LinearLayout linearLayout) {
        final String moreId = this.uiInfo.getMoreId();
        if (!TextUtils.isEmpty(moreId)) {
            final Category2Fragment fragment = this.holder.adapter.fragment;
            // A missing session id skips the request entirely, so no authorization call is made.
            if (Availability.isAvailable(fragment) && !TextUtils.isEmpty(AccountManager.getSessionId(fragment.getContext()))) {
                // The network flowable is bound to the fragment lifecycle first, then flat-mapped
                // to the authorization call through applyIfAvailable.
                final Flowable flowable = RxHelper.network(fragment.mProgressView).compose(fragment.bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(fragment.getContext(), OttService.getAuthorization(fragment.getContext(), "")));
                final View progressView = fragment.mProgressView;
                flowable.subscribe(new Category2Fragment$6(progressView, linearLayout, moreId, this.uiInfo, fragment));
            }
        }
    }
}
