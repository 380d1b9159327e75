package tl.android.mod.ui.dual;

import android.view.View;

import java.util.List;
import java.util.Objects;

import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

/**
 * Hands the UI blocks of the layout response to the activity for rendering. The loop above leaves
 * the list unchanged.
 */
class ChannelDetailDualActivity$30 extends RxHelper.ProgressDisposableSubscriber<UIInfo.Response> {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$30(ChannelDetailDualActivity channelDetailDualActivity, View view) {
        super(view, "getUILayoutById");
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onNext(UIInfo.Response response) {
        UIInfo.Response response2 = response;
        Objects.toString(response2);
        List<UIInfo> uiInfos = response2.getUiInfos();
        for (UIInfo uIInfo : uiInfos) {
            Objects.toString(uIInfo);
        }
        this.activity.renderUiInfos(response2.getUiInfos());
    }
}
