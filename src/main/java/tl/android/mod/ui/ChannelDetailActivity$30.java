/*
 * UI-thread step posted by onTimeout. It counts calls made while the control bar is visible and,
 * on the eighth, hides the controls in mode 1 and restarts the count. Calls while the bar is
 * hidden leave the count unchanged, so the eight calls need not be consecutive.
 */
package tl.android.mod.ui;

import android.view.View;

class ChannelDetailActivity$30 implements Runnable {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$30(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            final ChannelDetailActivity activity = this.activity;
            final View mControlView = activity.mControlView;
            if (mControlView != null && mControlView.getVisibility() == View.VISIBLE && ++activity.controlsTickCounter == 8) {
                if (activity.mode == 1) {
                    activity.hideControls();
                }
                activity.controlsTickCounter = 0;
            }
        }
    }
