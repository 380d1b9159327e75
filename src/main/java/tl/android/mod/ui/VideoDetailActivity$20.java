/*
 * Click handler that logs an analytics event and opens a SubscribeDialogFragment for the
 * activity's selected content. It passes product, content and category ids from the selected
 * content and vod, plus the related product id and group type given at construction, as fragment
 * arguments. The dialog's result goes to VideoDetailActivity$20$1, which reloads the page or
 * disables subscribing.
 */
package tl.android.mod.ui;

import android.os.Bundle;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;

class VideoDetailActivity$20 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    /**
     * The builder is stored as given and read only when clicked, so text appended before the click
     * is included.
     */
    public final StringBuilder relatedProductId;
    public final String groupType;

    public VideoDetailActivity$20(VideoDetailActivity videoDetailActivity, StringBuilder stringBuilder, String str) {
        this.activity = videoDetailActivity;
        this.relatedProductId = stringBuilder;
        this.groupType = str;
    }

    @Override
    public final void onClick(View v) {
        // selectedContent and vod must already be set, because they are read here with no null
        // checks.
        AnalyticsHelper.logEvent(this.activity.context, "MOD一般事件", this.activity.getScreenName(), "VOD導購", this.activity.selectedContent.getContentTitle());
        String productId = this.activity.selectedContent.getProductId();
        String relatedProductId = this.relatedProductId.toString();
        String contentId = this.activity.selectedContent.getContentId();
        String categoryId = this.activity.vod.getProduct().getCategoryId();
        VideoDetailActivity$20$1 listener = new VideoDetailActivity$20$1(this);
        // When the activity is not available no dialog opens, but the analytics event has already
        // been logged.
        if (Availability.isAvailable(this.activity)) {
            SubscribeDialogFragment dialog = this.activity.subscribeDialog;
            // Any dialog still showing is dismissed first, so it does not stay open under the new
            // one.
            if (dialog != null && dialog.isShowing()) {
                this.activity.subscribeDialog.dismiss();
            }
            SubscribeDialogFragment fragment = new SubscribeDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("product_Id", productId);
            bundle.putString("relative_product_id", relatedProductId);
            bundle.putString("content_Id", contentId);
            bundle.putString("category_Id", categoryId);
            bundle.putString("productGroupType", this.groupType);
            fragment.setArguments(bundle);
            // The activity keeps the new fragment so that the next click can dismiss it.
            this.activity.subscribeDialog = fragment;
            fragment.resultListener = listener;
            FragmentHelper.addDialog(this.activity.getSupportFragmentManager(), fragment, "SUBSCRIBE_DIALOG");
        }
    }
}
