/*
 * Subscriber for the "getContentURL" request. On success it stores the returned ContentUrl on the
 * activity and refreshes the player state; on failure it picks a recovery dialog by error code.
 * The login and subscribe dialogs get callbacks from the nested PlayerActivity$19$ classes. Those
 * callbacks either call loadPlayUrl again with vodId and productId or finish the activity, so a
 * successful login or subscription retries the same request.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;


import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.menu.util.RxHelper;

final class PlayerActivity$19 extends RxHelper.ProgressDisposableSubscriber {
    public final PlayerActivity activity;
    /**
     * An empty contentId selects the login dialog on both error paths; a non-empty one selects the
     * subscribe dialog on the warning path.
     */
    public final String contentId;
    public final String vodId;
    public final String productId;

    public PlayerActivity$19(PlayerActivity activity, Context context, String contentId, String vodId, String productId) {
        super(context, "getContentURL", OttResponse.Code.allCodes);
        this.activity = activity;
        this.contentId = contentId;
        this.vodId = vodId;
        this.productId = productId;
    }

    @Override
    public void onError(Throwable throwable) {
        // Base handling runs first, before any dialog is chosen.
        super.onError(throwable);

        // The casts assume a ResponseException; any other throwable raises ClassCastException,
        // which the catch below prints, so no dialog appears.
        try {
            if (OttResponse.Code.errorCodes.contains(((ResponseException) throwable).errorCode))
            {
                // With a non-empty contentId this branch does nothing beyond the base handling.
                if (TextUtils.isEmpty(this.contentId))
                {
                    activity.showLoginDialog(new PlayerActivity$19$1(this));
                }
            }
            else if (OttResponse.Code.warningCodes.contains(((ResponseException) throwable).errorCode)) {
                if (TextUtils.isEmpty(this.contentId)) {
                    activity.showLoginDialog(new PlayerActivity$19$4(this));
                } else {
                    PlayerActivity$19$3 listener = new PlayerActivity$19$3(this);
                    // Skipped when the activity is no longer available, so no fragment is added to
                    // it.
                    if (Availability.isAvailable(activity)) {
                        // Replace any subscribe dialog that is still showing
                        if (activity.subscribeDialog != null && activity.subscribeDialog.isDialogShowing()) {
                            activity.subscribeDialog.dismiss();
                        }
                        SubscribeDialogFragment fragment = SubscribeDialogFragment.newInstance(this.productId, "", this.vodId, "");
                        activity.subscribeDialog = fragment;
                        // The callback is set before the dialog is added, so it is in place
                        // whenever the dialog reports back.
                        fragment.callback = listener;
                        FragmentHelper.addDialog(activity.getSupportFragmentManager(), fragment, "SUBSCRIBE_DIALOG");
                    }
                }
            } else if ("06001-112".equals(((ResponseException) throwable).errorCode)) {
                // Alert showing the server's errorMessage, whose only button backs out of the
                // player.
                new AlertDialog.Builder(activity)
                        .setTitle("MOD")
                        .setIcon(R.mipmap.mod_icon)
                        .setMessage(((ResponseException) throwable).errorMessage)
                        .setPositiveButton("返回", new PlayerActivity$19$5(this)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object value) {
        ContentUrl contentUrl = (ContentUrl) value;
        // Stored before the three calls below; PlayerActivity$24 later reads the bookmark from
        // this field.
        activity.contentUrl = contentUrl;

        activity.refreshChtFlag();
        activity.updateTitle();
        activity.startResumeCheck();
    }
}
