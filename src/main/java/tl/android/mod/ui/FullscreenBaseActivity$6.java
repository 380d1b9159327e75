/*
 * Touch handler for the header given to setTouchViews. It matches the touch view's handler, except
 * that every event first renews the auto-hide delay. A tap that the detector handles toggles the
 * controls. In landscape, vertical drags set the volume from the level read at touch-down, and
 * touch-up or cancel recycles the shared velocity tracker.
 */
package tl.android.mod.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import tl.android.mod.util.Utils;
import tl.android.mod.util.VolumeManager;

class FullscreenBaseActivity$6 implements View.OnTouchListener
{
    public final FullscreenBaseActivity activity;
    public final VolumeManager volumeManager;

    /**
     * Constructor used by {@link FullscreenBaseActivity#setTouchViews}
     *
     * @param activity FullscreenBaseActivity
     * @param volumeManager VolumeManager
     */
    public FullscreenBaseActivity$6(FullscreenBaseActivity activity, VolumeManager volumeManager)
    {
        this.activity = activity;
        this.volumeManager = volumeManager;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {

        // Runs first on every event, so while the controls are visible any touch on the header
        // pushes auto-hide 8 s away.
        activity.scheduleHide(8000);

        int pointerId = event.getPointerId(event.getActionIndex());

        // Toggle controls on gesture
        if (activity.gestureDetector.onTouchEvent(event))
        { // 单击
            activity.toggleControls();
        }
        else
        {
            // Drags in portrait are ignored.
            if (Utils.isLandscape(activity.activity))
            {
                switch (event.getAction() & MotionEvent.ACTION_MASK)
                {
                    case MotionEvent.ACTION_DOWN:

                        // The tracker is shared with the touch view's handler; a null one is
                        // obtained and a live one is cleared.
                        if (activity.velocityTracker == null)
                        {
                            activity.velocityTracker = VelocityTracker.obtain();
                        }
                        else
                        {
                            activity.velocityTracker.clear();
                        }

                        activity.velocityTracker.addMovement(event);
                        activity.touchStartY = (int) event.getY();
                        // The start level is captured so each move sets an absolute volume.
                        activity.startVolume = volumeManager.getVolume();
                        activity.touchStartX = (int) event.getX();

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A move with no tracker, such as one without a touch-down, is ignored.
                        if (activity.velocityTracker == null)
                        {
                            break;
                        }
                        activity.velocityTracker.addMovement(event);
                        activity.velocityTracker.computeCurrentVelocity(1000); // 计算得到当前速度
                        int deltaY = (int) (activity.touchStartY - event.getY()); // 变化的距离
                        int velocityY = (int) activity.velocityTracker.getYVelocity(pointerId);

                        final float delta_unit = 100.0f;
                        final float min_velocity = 200.0f;

                        // Needs over 100 px of vertical travel and over 200 px/s of vertical
                        // speed, the unit from computeCurrentVelocity(1000).
                        if (Math.abs(deltaY) > delta_unit && Math.abs(velocityY) > min_velocity)
                        {

                            if (Math.abs(deltaY / delta_unit) > 0)
                            {
                                if (activity.volumeListener != null)
                                {
                                    // Start level plus truncated 100 px steps: from 3, 410 px up
                                    // sends 7.
                                    activity.volumeListener
                                        .onVolumeChanged((int) (deltaY / delta_unit) + activity.startVolume);
                                }

                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    // Recycling here lets the next touch-down start with a fresh tracker.
                    case MotionEvent.ACTION_CANCEL:
                        // Recycle the velocity tracker.
                        FullscreenBaseActivity.resetVelocityTracker(activity);
                        break;
                }
            }
        }
        return true;
    }
}
