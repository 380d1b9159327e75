/*
 * Click listener for one UI section. Any click, whatever item was tapped, opens CategoryActivity
 * through buildIntent with the section's more id. A null or empty more id does nothing. Unlike
 * ChannelDetailDualActivity$33, it does not check availability before starting the activity.
 */
package tl.android.mod.ui.dual;

import android.os.Parcelable;
import android.text.TextUtils;

import tl.android.mod.model.UIInfo;
import tl.android.mod.ui.CategoryActivity;
import tl.android.mod.ui.ElementBuilder;

class ChannelDetailDualActivity$31 implements ElementBuilder.OnItemClickListener {
    public final ChannelDetailDualActivity activity;
    public final UIInfo uiInfo;

    public ChannelDetailDualActivity$31(ChannelDetailDualActivity channelDetailDualActivity, UIInfo uIInfo) {
        this.activity = channelDetailDualActivity;
        this.uiInfo = uIInfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        UIInfo uIInfo = this.uiInfo;
        if (!TextUtils.isEmpty(uIInfo.getMoreId())) {
            ChannelDetailDualActivity channelDetailDualActivity = this.activity;
            channelDetailDualActivity.startActivity(CategoryActivity.buildIntent(channelDetailDualActivity.self, uIInfo.getMoreId()));
        }
    }
}
