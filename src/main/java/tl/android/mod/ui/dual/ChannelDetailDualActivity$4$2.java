/*
 * Posted to the UI thread by the timer task about every 36,002 ticks. It refreshes the gesture
 * channel selector with the activity's current EPG category and element, if that selector exists.
 */
package tl.android.mod.ui.dual;

class ChannelDetailDualActivity$4$2 implements Runnable {
    public final ChannelDetailDualActivity$4 timerTask;

    public ChannelDetailDualActivity$4$2(ChannelDetailDualActivity$4 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        ChannelDetailDualActivity activity = timerTask.activity;
        if (activity.mGestureSelectCH != null) {
            activity.mGestureSelectCH.setCategory(activity.mEpgCategory, activity.mElement);
        }
    }
}
