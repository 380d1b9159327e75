/*
 * Receives the getRecommendListById result and caches it in the shared static
 * Category2Fragment.recommendVodMap under the given key, but only when it holds at least one item.
 * The result goes to the listener when one is set, so an empty result is still delivered even
 * though it is not cached.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.RecommendVod;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$11 extends RxHelper.ProgressDisposableSubscriber {
    public final String key;
    public final OnNextListener listener;

    public Category2Fragment$11(View mProgressView, String key, OnNextListener listener) {
        super(mProgressView, "getRecommendListById");
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onNext(Object result) {
        RecommendVod recommendVod = (RecommendVod) result;
        Objects.toString(recommendVod);
        if (recommendVod.getRecommendVod().size() > 0) {
            Category2Fragment.recommendVodMap.put(key, recommendVod);
        }
        if (listener != null)
            listener.onNext(recommendVod);
    }
}
