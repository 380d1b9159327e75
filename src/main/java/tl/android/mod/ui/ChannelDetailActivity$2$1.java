package tl.android.mod.ui;

import android.view.View;
import com.norvato.SelectCHPanel;

/**
 * Auto-hide for the channel panel, skipped while a channel switch is in progress. Also hides the
 * controls whenever the ad frame is visible.
 */
class ChannelDetailActivity$2$1 implements Runnable {
        public final ChannelDetailActivity$2 task;

        public ChannelDetailActivity$2$1(final ChannelDetailActivity$2 task) {
            this.task = task;
        }

        @Override
        public final void run() {
            final ChannelDetailActivity activity = this.task.activity;
            if (!activity.channelChanging) {
                final SelectCHPanel panel = activity.selectPanel2;
                if (panel != null && panel.isShowing()) {
                    activity.selectPanel2.hide();
                }
            }
            if (activity.ADViewFrame.getVisibility() == View.VISIBLE) {
                activity.hideControls();
            }
        }
    }
