package tl.android.mod.ui;

import android.app.Activity;

import java.util.Timer;

import tl.android.mod.util.OnTimeoutListener;

/**
 * Holds the one-second tick timer of the player screens; subclasses start it in onResume and
 * cancel it in onPause.
 */
public abstract class TimerBaseActivity extends BaseActivity {
    public Timer timer;
    public OnTimeoutListener timeoutListener;

    /**
     * This activity, for lambdas and inner classes.
     */
    public final Activity activity = this;
}
