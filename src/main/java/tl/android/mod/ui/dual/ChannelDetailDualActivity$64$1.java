package tl.android.mod.ui.dual;

import android.view.View;
/**
 * Runs on the UI thread. Hides the progress view when present and shows the mod button.
 */
class ChannelDetailDualActivity$64$1 implements Runnable {
    public final ChannelDetailDualActivity$64 this$1;

    public ChannelDetailDualActivity$64$1(ChannelDetailDualActivity$64 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void run() {
        ChannelDetailDualActivity$64 this$1 = this.this$1;
        if (this$1.activity.mProgressView != null) {
            this$1.activity.mProgressView.setVisibility(View.GONE);
        }
        this$1.activity.mBtnMod.setVisibility(View.VISIBLE);
    }
}
