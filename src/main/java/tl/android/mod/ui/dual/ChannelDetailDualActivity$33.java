/*
 * Click listener for one UI section. Any click opens CategoryActivity and passes the whole UIInfo
 * rather than just its id. A null or empty more id does nothing, and so does an activity that is
 * no longer available.
 */
package tl.android.mod.ui.dual;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;


import tl.android.mod.model.UIInfo;
import tl.android.mod.ui.CategoryActivity;
import tl.android.mod.ui.ElementBuilder;
import tl.android.mod.util.Availability;

class ChannelDetailDualActivity$33 implements ElementBuilder.OnItemClickListener {
    public final ChannelDetailDualActivity activity;
    public final UIInfo uiInfo;

    public ChannelDetailDualActivity$33(ChannelDetailDualActivity channelDetailDualActivity, UIInfo uIInfo) {
        this.activity = channelDetailDualActivity;
        this.uiInfo = uIInfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        UIInfo uIInfo = this.uiInfo;
        if (!TextUtils.isEmpty(uIInfo.getMoreId())) {
            ChannelDetailDualActivity channelDetailDualActivity = this.activity;
            if (Availability.isAvailable(channelDetailDualActivity)) {
                Intent intent = new Intent(channelDetailDualActivity.self, CategoryActivity.class);
                Bundle bundle = new Bundle();
                // The UIInfo is parceled under "ui_info" inside a Bundle that is itself stored
                // under the extra "bundle". A receiver must first read the "bundle" extra and then
                // take "ui_info" from it.
                bundle.putParcelable("ui_info", uIInfo);
                intent.putExtra("bundle", bundle);
                channelDetailDualActivity.startActivity(intent);
            }
        }
    }
}
