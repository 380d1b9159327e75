/*
 * Opens the player for the clip given at construction. When vod is loaded, it first logs a
 * detail-page event with the product's category, subcategory and name. When vod is null, only the
 * player is started.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Content;

class VideoDetailActivity$29 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final Content clip;

    public VideoDetailActivity$29(final VideoDetailActivity activity, final Content clip) {
        this.activity = activity;
        this.clip = clip;
    }

    @Override
    public void onClick(final View onClickListener) {
        if (this.activity.vod != null) {
            AnalyticsHelper.logEvent(this.activity.context, "影片詳細頁事件", this.activity.vod.getProduct().getCategory() + "/" + this.activity.vod.getProduct().getSubcategory(), "播放預告片", this.activity.vod.getProduct().getProductName());
        }
        this.activity.startActivity(PlayerActivity.createIntent(this.activity.context, this.clip));
    }
}
