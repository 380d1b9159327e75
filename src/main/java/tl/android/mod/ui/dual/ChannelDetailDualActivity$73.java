/*
 * Forwards every touch on the attached view to the activity's gesture detector and reports the
 * detector's result as whether the touch was consumed.
 */
package tl.android.mod.ui.dual;

import android.view.MotionEvent;
import android.view.View;

class ChannelDetailDualActivity$73 implements View.OnTouchListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$73(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = ChannelDetailDualActivity.DEFAULT_STATE;
        return this.activity.gestureDetector.onTouchEvent(event);
    }
}
