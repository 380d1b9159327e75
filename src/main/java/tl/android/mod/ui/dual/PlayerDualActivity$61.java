/*
 * Touch listener that hands every motion event to the activity's gesture detector and returns its
 * result, so an event counts as consumed only when the detector handles it.
 */
package tl.android.mod.ui.dual;

import android.view.MotionEvent;
import android.view.View;

class PlayerDualActivity$61 implements View.OnTouchListener
{
    public final PlayerDualActivity activity;
    
    public PlayerDualActivity$61(final PlayerDualActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return this.activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
