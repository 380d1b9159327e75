/*
 * Whenever the activity's wide mode changes, this listener calls applyOrientationLayout to lay out
 * the activity again.
 */
package tl.android.mod.ui.dual;

class ChannelDetailDualActivity$3 implements LGEBaseActivity.OnWideModeChangeListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$3(ChannelDetailDualActivity channelDetailDualActivity) {
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onWideModeChanged() {
        this.activity.applyOrientationLayout();
    }
}
