/*
 * Logs card clicks in the same way as the 9902 handler, but the label ends in 9901, so events from
 * the two card lists carry different labels.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;

class VideoDetailActivity$19 implements ElementBuilder.OnItemClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailActivity$19(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Parcelable data) {
        try {
            if (data instanceof Element) {
                // Items that are not Element instances are ignored, and any failure while reading
                // the vod is printed and swallowed.
                AnalyticsHelper.logEvent(this.activity.context, "Content_Diversity_Event", "/" + this.activity.vod.getProduct().getCategoryId() + "/" + this.activity.vod.getProduct().getTitle() + "|" + this.activity.vod.getProduct().getProductId() + "|9901", "卡片點擊", ((Element) data).getProductName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
