/*
 * Gesture callbacks for the detector built in setupViews; a true result makes the touch listeners
 * skip their own swipe handling. A single tap toggles the controls, and a double tap goes to
 * doubleTapListener when one is set.
 */
package tl.android.mod.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;


class FullscreenBaseActivity$14 extends GestureDetector.SimpleOnGestureListener
{
    public final FullscreenBaseActivity activity;

    /**
     * Constructor used by {@link FullscreenBaseActivity#setupViews}
     *
     * @param activity FullscreenBaseActivity
     */
    public FullscreenBaseActivity$14(FullscreenBaseActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e)
    {
        // With no listener set, the double tap is still reported as handled.
        GestureDetector.OnDoubleTapListener listener = activity.doubleTapListener;
        if (listener != null)
        {
            return listener.onDoubleTap(e);
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e)
    {
        return true;
    }

    /**
     * scheduleHide acts only while the controls are visible, so the auto-hide delay is renewed
     * before the toggle.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e)
    {
        activity.scheduleHide(8000);
        activity.toggleControls();
        return true;
    }
}
