/*
 * Passes the UI info list of each layout response to the activity's renderUiInfos. Errors fall to
 * the base subscriber, because only onNext is overridden.
 */
package tl.android.mod.ui.dual;

import android.view.View;


import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$30 extends RxHelper.ProgressDisposableSubscriber<UIInfo.Response> {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$30(ChannelDetailDualActivity channelDetailDualActivity, View view) {
        super(view, "getUILayoutById");
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onNext(UIInfo.Response response) {
        this.activity.renderUiInfos(response.getUiInfos());
    }
}
