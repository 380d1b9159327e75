/*
 * Receives the result of the getContentURL request and shows progress on the given view while it
 * runs. A successful ContentUrl goes to the caller's listener when one was given, and otherwise
 * straight to the activity's castMedia. Failures are sorted by their response code into login or
 * subscribe dialogs, whose callbacks reuse the stored codes, token and listener to try again.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;


import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$37 extends RxHelper.ProgressDisposableSubscriber {
    public final ChannelDetailDualActivity activity;

    public final OnNextListener listener;

    public final String firstCode;

    public final String secondCode;

    public final String token;

    public ChannelDetailDualActivity$37(ChannelDetailDualActivity activity, View progressView,
                                 OnNextListener onNextListener, String firstCode, String secondCode, String token) {
        super(progressView, "getContentURL");
        this.activity = activity;
        this.listener = onNextListener;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.token = token;
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        // Each failure reaching here must be a ResponseException, because its errorCode is what
        // picks the dialog.
        ResponseException e = (ResponseException) throwable;
        // An error code with a non-empty firstCode gets only the base handling, and so does a code
        // found in neither set.
        if (OttResponse.Code.errorCodes.contains(e.errorCode)) {
            if (TextUtils.isEmpty(firstCode)) {
                activity.showLoginDialog(new ChannelDetailDualActivity$37$1(this));
            }
        } else if (OttResponse.Code.warningCodes.contains(e.errorCode)) {
            // With firstCode present, the user is offered a subscription for secondCode; without
            // it, a login dialog opens whose callback retries through castStream.
            if (!TextUtils.isEmpty(firstCode)) {
                ChannelDetailDualActivity$37$3 onNextListener = new ChannelDetailDualActivity$37$3(this);
                activity.showSubscribeDialog(token, "", secondCode, "", onNextListener);
            } else {
                activity.showLoginDialog(new ChannelDetailDualActivity$37$4(this));
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        // A null listener means the URL is cast directly; otherwise the caller decides what to do
        // with it.
        ContentUrl contentUrl = (ContentUrl) obj;

        if (listener != null) {
            listener.onNext(contentUrl);
        } else {
            activity.castMedia(contentUrl);
        }
    }
}
