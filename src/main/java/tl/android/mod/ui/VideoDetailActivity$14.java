/*
 * Callback for a favorites lookup that applies the stored favorite state to the stored product
 * only when the lookup delivered non-null content. A null result, which VideoDetailActivity$12
 * sends on some errors, does nothing.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$14 implements OnNextListener {
    public final VideoDetailActivity activity;
    public final boolean enable;
    public final String productId;

    public VideoDetailActivity$14(VideoDetailActivity videoDetailActivity, boolean z, String str) {
        this.activity = videoDetailActivity;
        this.enable = z;
        this.productId = str;
    }

    @Override
    public final void onNext(Object content) {
        if (content != null) {
            this.activity.setFavoriteState(this.productId, this.enable);
        }
    }
}
