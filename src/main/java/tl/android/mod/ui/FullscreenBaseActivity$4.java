/*
 * Gesture callbacks for the detector built in setTouchViews. A single tap returns true, which
 * makes the touch listeners toggle the controls, while a double tap falls through to the default
 * and is reported as unhandled.
 */
package tl.android.mod.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;


class FullscreenBaseActivity$4 extends GestureDetector.SimpleOnGestureListener
{
    public final FullscreenBaseActivity activity;

    /**
     * Constructor used by {@link FullscreenBaseActivity#setTouchViews}
     *
     * @param activity FullscreenBaseActivity
     */
    public FullscreenBaseActivity$4(FullscreenBaseActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e)
    {
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e)
    {
        return true;
    }
}
