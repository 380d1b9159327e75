package tl.android.mod.ui.dual;

import android.view.View;

/**
 * Searches for UPnP renderers; ChannelDetailDualActivity$65$1 ends the search state 10 s later.
 */
class ChannelDetailDualActivity$65 implements Runnable {
    public final ChannelDetailDualActivity this$0;

    public ChannelDetailDualActivity$65(ChannelDetailDualActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        // While mIsLoading is set, another run returns at once, so repeated taps do not start
        // overlapping searches.
        if (this$0.mIsLoading) {
            return;
        }

        if (this$0.mProgressView != null) {
            this$0.mProgressView.setVisibility(View.VISIBLE);
        }

        this$0.mIsLoading = true;
        this$0.searchDevices();
        this$0.mHandler.postDelayed(new ChannelDetailDualActivity$65$1(this), 10000L);
    }
}
