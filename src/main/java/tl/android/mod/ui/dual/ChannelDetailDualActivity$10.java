/*
 * Copies each bottom-reached signal from the endless-scroll listener into the activity's mAtBottom
 * flag, overwriting its previous value every time.
 */
package tl.android.mod.ui.dual;

import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;

class ChannelDetailDualActivity$10 implements EndlessRecyclerOnScrollListener.OnReachBottomListener {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$10(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReachBottom(boolean flag) {
        activity.mAtBottom = flag;
    }
}
