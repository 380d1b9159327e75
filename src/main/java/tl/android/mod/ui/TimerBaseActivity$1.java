package tl.android.mod.ui;

import java.util.TimerTask;

import tl.android.mod.util.OnTimeoutListener;

/**
 * The one-second tick: each run calls the activity's onTimeout, on the timer thread.
 */
class TimerBaseActivity$1 extends TimerTask {
    public final OnTimeoutListener listener;

    public TimerBaseActivity$1(OnTimeoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onTimeout();
    }
}
