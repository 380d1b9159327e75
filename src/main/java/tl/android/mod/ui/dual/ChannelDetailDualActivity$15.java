/*
 * Forwards every touch on the view it is attached to into the activity's gestureDetector, whose
 * return value decides whether the view consumes the event.
 */
package tl.android.mod.ui.dual;

import android.view.MotionEvent;
import android.view.View;

class ChannelDetailDualActivity$15 implements View.OnTouchListener {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$15(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
