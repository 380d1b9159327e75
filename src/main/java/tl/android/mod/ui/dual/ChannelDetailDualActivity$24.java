/*
 * Subscriber for the EPG request by content id and date. It passes the response's UI infos to
 * renderUiInfos, and errors fall to the base subscriber's handling.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$24 extends RxHelper.ProgressDisposableSubscriber<UIInfo.Response> {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$24(ChannelDetailDualActivity activity, View progressBar) {
        super(progressBar, "getEpgByContentIdAndDate");
        this.activity = activity;
    }

    @Override
    public final void onNext(UIInfo.Response response) {
        activity.renderUiInfos(response.getUiInfos());
    }
}
