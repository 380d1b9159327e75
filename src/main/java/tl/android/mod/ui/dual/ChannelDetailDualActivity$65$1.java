/*
 * Clears the loading flag and hides the progress view if one exists. Unlike the renderer-found
 * step, it does not show the mBtnMod button.
 */
package tl.android.mod.ui.dual;

import android.view.View;
class ChannelDetailDualActivity$65$1 implements Runnable {
    public final ChannelDetailDualActivity$65 outer;

    public ChannelDetailDualActivity$65$1(ChannelDetailDualActivity$65 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.activity.mIsLoading = false;
        if (this.outer.activity.mProgressView != null) {
            this.outer.activity.mProgressView.setVisibility(View.GONE);
        }
    }
}
