package tl.android.mod.ui.dual;

import android.view.View;

/**
 * Searches for UPnP renderers; ChannelDetailDualActivity$65$1 ends the search state 10 s later.
 */
class ChannelDetailDualActivity$65 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$65(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // While mIsLoading is set, another run returns at once, so repeated taps do not start
        // overlapping searches.
        if (activity.mIsLoading) {
            return;
        }

        if (activity.mProgressView != null) {
            activity.mProgressView.setVisibility(View.VISIBLE);
        }

        activity.mIsLoading = true;
        activity.searchDevices();
        activity.mHandler.postDelayed(new ChannelDetailDualActivity$65$1(this), 10000L);
    }
}
