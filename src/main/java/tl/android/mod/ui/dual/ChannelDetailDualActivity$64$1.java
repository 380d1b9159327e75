/*
 * Runs on the main thread once a matching renderer is found. It hides the progress view if one
 * exists and shows the mBtnMod button.
 */
package tl.android.mod.ui.dual;

import android.view.View;
class ChannelDetailDualActivity$64$1 implements Runnable {
    public final ChannelDetailDualActivity$64 outer;

    public ChannelDetailDualActivity$64$1(ChannelDetailDualActivity$64 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        ChannelDetailDualActivity$64 outer = this.outer;
        if (outer.activity.mProgressView != null) {
            outer.activity.mProgressView.setVisibility(View.GONE);
        }
        outer.activity.mBtnMod.setVisibility(View.VISIBLE);
    }
}
