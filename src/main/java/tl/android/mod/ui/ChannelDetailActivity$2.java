/*
 * Timer task run every 100 ms off the UI thread. It adds to the watch time while not paused and
 * advances three counters, each of which posts its UI task and restarts from zero once it passes
 * its limit.
 */
package tl.android.mod.ui;

import java.util.TimerTask;

class ChannelDetailActivity$2 extends TimerTask {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$2(final ChannelDetailActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void run() {
            final ChannelDetailActivity activity = this.activity;
            if (!activity.paused) {
                activity.elapsedMillis += 100L;
            }
            // The check compares the old value, so hideDelayTicks 30 fires on the 32nd tick (3.2
            // s). The sync limit below gives 36002 ticks, about an hour, and the volume limit
            // fires every fifth tick (500 ms).
            if (activity.panelTickCounter++ > activity.hideDelayTicks) {
                activity.panelTickCounter = 0;
                activity.runOnUiThread(new ChannelDetailActivity$2$1(this));
            }
            if (activity.syncTickCounter++ > 36000) {
                activity.syncTickCounter = 0;
                activity.runOnUiThread(new ChannelDetailActivity$2$2(this));
            }
            if (activity.volumeTickCounter++ > 3) {
                activity.volumeTickCounter = 0;
                activity.runOnUiThread(new ChannelDetailActivity$2$3(this));
            }
        }
    }
