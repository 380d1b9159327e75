/*
 * Timer task that drives several periodic UI refreshes from one tick. It keeps separate counters
 * on the activity and posts each refresh to the UI thread when its counter passes a threshold. It
 * also adds 100 to rateValue on every tick while seen is false.
 */
package tl.android.mod.ui.dual;

import java.util.TimerTask;

class ChannelDetailDualActivity$4 extends TimerTask {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$4(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.seen) {
            activity.rateValue += 100L;
        }

        // The check reads the value before the increment, so starting from 0 it fires on the 32nd
        // tick (old value 31) and then resets. By the same rule, tabSelection fires every 36,002
        // ticks and pendingCount every 5.
        if (activity.mChannelPanelIndex++ > 30) {
            activity.mChannelPanelIndex = 0;
            activity.runOnUiThread(new ChannelDetailDualActivity$4$1(this));
        }

        if (activity.tabSelection++ > 36000) {
            activity.tabSelection = 0;
            activity.runOnUiThread(new ChannelDetailDualActivity$4$2(this));
        }

        if (activity.pendingCount++ > 3) {
            activity.pendingCount = 0;
            activity.runOnUiThread(new ChannelDetailDualActivity$4$3(this));
        }
    }
}
