/*
 * Handles the detail page's main play button. An account without a subscription gets a dialog with
 * cancel, md and buy buttons instead. Otherwise the tap is logged, and once vod is loaded the lock
 * mask and the content rating decide whether defaultContent plays directly or goes through a PIN
 * check or playback auth first. With ottStatus "0" the flow ends in a tuneToVod command to the
 * remote control; other statuses and the payPVR case call playContent.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Content;
import tl.android.mod.model.Product;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.util.AccountManager;

class VideoDetailActivity$28 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final Content content;

    public VideoDetailActivity$28(final VideoDetailActivity activity, final Content content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(final View view) {

        if (!AccountManager.isSubscribed(activity.context)) {
            View msgDialogView = activity.getLayoutInflater().inflate(R.layout.msgdialog_a, null);
            final AlertDialog msgDialog = new AlertDialog.Builder(activity.context).create();
            msgDialog.setView(msgDialogView);
            // Each button listener receives msgDialog so that it can dismiss the dialog it belongs
            // to.
            msgDialogView.findViewById(R.id.btn_cancel).setOnClickListener((View.OnClickListener) new VideoDetailActivity$39(msgDialog));
            msgDialogView.findViewById(R.id.btn_md).setOnClickListener((View.OnClickListener) new VideoDetailActivity$40(activity, msgDialog));
            ((TextView) msgDialogView.findViewById(R.id.btn_buy)).getPaint().setUnderlineText(true);
            msgDialogView.findViewById(R.id.btn_buy).setOnClickListener((View.OnClickListener) new VideoDetailActivity$41(activity, msgDialog));
            msgDialog.show();
        } else {
            if (activity.vod != null) {
                // Logs the current playback label text together with "category/subcategory" and
                // the product name, but only once vod is loaded.
                final String s = activity.mPlaybackText.getText().toString();
                AnalyticsHelper.logEvent(activity.context, "影片詳細頁事件", activity.vod.getProduct().getCategory() + "/" + activity.vod.getProduct().getSubcategory(), s, activity.vod.getProduct().getProductName());
            }
            // Every later step reads vod's product, so a tap before vod loads does nothing beyond
            // the subscription check.
            if (activity.vod == null) {
                return;
            }
            final Product product = activity.vod.getProduct();
            // payPVR is true only when the product is not ordered, previews are not allowed and
            // isTypeOneOrTwo returns true.
            boolean payPVR = !product.isOrdered(activity.context) && !activity.previewAllowed && product.isTypeOneOrTwo();
            final RelativeLayout lockmask = (RelativeLayout) activity.findViewById(R.id.lockmask);
            // The mask is set GONE first and made visible only when this product's id appears in
            // MainActivity.products. For example, with products [A, B] and current product B the
            // mask shows. If the list throws, the mask stays hidden.
            try {
                lockmask.setVisibility(View.GONE);
                for (int index = 0; index < MainActivity.products.size(); index++) {
                    if (activity.vod.getProduct().getProductId().equals(((Product) MainActivity.products.get(index)).getProductId())) {
                        lockmask.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Content content = this.content;
            if (!payPVR) {
                if (activity.vod.getProduct().getOttStatus().equals("0")) {
                    activity.ratingBlocked = false;
                    try {
                        if (content.getMetadata() instanceof VodMetaData) {
                            // Same rating rule as the tab listener: the parsed rating indexes
                            // ratingLevels and is blocked when its level is at least that of
                            // MainActivity.savedTab. A parse or index failure leaves ratingBlocked
                            // false.
                            int vodTab = Integer.parseInt(((VodMetaData) content.getMetadata()).getRating());
                            if (activity.ratingLevels[vodTab] >= activity.ratingLevels[MainActivity.savedTab])
                                activity.ratingBlocked = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A visible lock mask or a blocked rating requires the PIN first, and that
                    // callback then asks for auth. Otherwise auth runs directly with the callback
                    // that sends the command.
                    if (lockmask.getVisibility() == View.VISIBLE || activity.ratingBlocked) {
                        MainActivity.verifyPin(activity, new VideoDetailActivity$28$1(this));
                    } else {
                        activity.requirePlaybackAuth(new VideoDetailActivity$28$2(this));
                    }
                } else {
                    activity.ratingBlocked = false;
                    try {
                        if (content.getMetadata() instanceof VodMetaData) {
                            int vodTab = Integer.parseInt(((VodMetaData) content.getMetadata()).getRating());
                            if (activity.ratingLevels[vodTab] >= activity.ratingLevels[MainActivity.savedTab])
                                activity.ratingBlocked = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (lockmask.getVisibility() == View.VISIBLE || activity.ratingBlocked) {
                        //確認是否已經在PIN
                        MainActivity.verifyPin(activity, new VideoDetailActivity$28$3(this));
                    } else {
                        // Neither a lock nor a rating block applies, so defaultContent plays
                        // without any prompt.
                        activity.playContent(activity.defaultContent);
                    }
                }
            } else {
                activity.ratingBlocked = false;
                try {
                    if (content.getMetadata() instanceof VodMetaData) {
                        int vodTab = Integer.parseInt(((VodMetaData) content.getMetadata()).getRating());
                        if (activity.ratingLevels[vodTab] >= activity.ratingLevels[MainActivity.savedTab])
                            activity.ratingBlocked = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Like the branch above, only a lock mask or a blocked rating puts the PIN check
                // in front of playing defaultContent.
                if (lockmask.getVisibility() == View.VISIBLE || activity.ratingBlocked) {
                    //確認是否已經在PIN
                    MainActivity.verifyPin(activity, new VideoDetailActivity$28$4(this));
                } else {
                    activity.playContent(activity.defaultContent);
                }
            }
        }
    }
}
