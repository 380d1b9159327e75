/*
 * Receives the authorized product list from the queryAuthorization request and records in
 * mFetchEpgList whether it was non-empty. It then passes the list to
 * MainActivity.updateAuthorizedProducts and reloads the activity's content. Errors go only to the
 * base subscriber, so content is not reloaded then.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import java.util.List;

import tl.android.mod.model.OttResponse;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$20 extends RxHelper.ProgressDisposableSubscriber<List> {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$20(ChannelDetailDualActivity activity, View progressBar, String s, String s1) {
        super(progressBar, "queryAuthorization", OttResponse.Code.allCodes);
        this.activity = activity;
    }

    @Override
    public final void onNext(List list) {
        // mFetchEpgList tells whether any authorized product came back; an empty list sets it to
        // false.
        if (list.size() > 0) {
            activity.mFetchEpgList = true;
        } else {
            activity.mFetchEpgList = false;
        }

        // The shared list is updated before loadContent runs.
        MainActivity.updateAuthorizedProducts(list);
        activity.loadContent();
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
