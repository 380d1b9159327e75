/*
 * Handles a tap on a record in a resume-to-watch row. It logs a content click labelled with the
 * current category id and the section's item key, carrying the product name or an empty string. It
 * opens the video detail screen only when the record carries product info.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.PlayingRecord;

class Category2Fragment$10$2 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$10 owner;

    public Category2Fragment$10$2(Category2Fragment$10 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(final Parcelable parcelable) {
        if (parcelable instanceof PlayingRecord) {
            PlayingRecord record = (PlayingRecord) parcelable;
            String productName = (record.getProductInfo() != null) ? record.getProductInfo().getProductName() : "";
            AnalyticsHelper.logEvent(owner.fragment.getContext(), "Content_Click_Event", owner.fragment.getCurrentCategoryId() + "/" + owner.fragment.buildItemKey(owner.info), "卡片點擊", productName);
            if (record.getProductInfo() != null) {
                owner.fragment.startActivity(VideoDetailActivity.newIntent(owner.fragment.getContext(), record.getProductId(), record.getProductInfo().getCategoryStyle()));
            }
        }
    }
}
