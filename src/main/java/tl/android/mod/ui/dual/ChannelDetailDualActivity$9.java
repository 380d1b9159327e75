/*
 * Listens to the channel list's scrolling and, when a drag begins, shows the hosting activity's
 * controls and schedules their default hide.
 */
package tl.android.mod.ui.dual;

import androidx.recyclerview.widget.RecyclerView;

import tl.android.mod.ui.FullscreenBaseActivity;

class ChannelDetailDualActivity$9 extends RecyclerView.OnScrollListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$9(ChannelDetailDualActivity channelDetailDualActivity) {
        super();
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Reveal the controls when the user starts dragging, then schedule them to hide again
        if (i == 1) {
            FullscreenBaseActivity fullscreenBaseActivity = this.activity;
            fullscreenBaseActivity.showControls();
            fullscreenBaseActivity.scheduleDefaultHide();
        }
    }
}
