/*
 * Re-syncs the gesture selector with the stored EPG category and the current element. The timer
 * task posts it to the UI thread about once an hour, and epgCategory may still be null if its
 * fetch has not finished.
 */
package tl.android.mod.ui;

import com.norvato.GestureSelectCH;

class ChannelDetailActivity$2$2 implements Runnable {
        public final ChannelDetailActivity$2 task;

        public ChannelDetailActivity$2$2(final ChannelDetailActivity$2 task) {
            this.task = task;
        }

        @Override
        public final void run() {
            final ChannelDetailActivity activity = this.task.activity;
            final GestureSelectCH gestureSelector = activity.gestureSelector;
            if (gestureSelector != null) {
                gestureSelector.setCategory(activity.epgCategory, activity.element);
            }
        }
    }
