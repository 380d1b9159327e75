package tl.android.mod.ui.dual;

import android.view.View;
/**
 * Clears the loading flag and hides the progress view when it exists.
 */
class ChannelDetailDualActivity$65$1 implements Runnable {
    public final ChannelDetailDualActivity$65 this$1;

    public ChannelDetailDualActivity$65$1(ChannelDetailDualActivity$65 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void run() {
        this.this$1.this$0.mIsLoading = false;
        if (this.this$1.this$0.mProgressView != null) {
            this.this$1.this$0.mProgressView.setVisibility(View.GONE);
        }
    }
}
