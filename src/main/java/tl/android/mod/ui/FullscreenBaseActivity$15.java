/*
 * Touch handler for the full-screen view set up by setupViews. Vertical drags become volume
 * changes on the left half and brightness changes on the right half, and horizontal swipes become
 * commands for the activity's listener. Touch-down stores the start point, volume and brightness
 * in activity fields, each move compares the current point with them, and touch-up reads the
 * horizontalSwipe flag that the moves set. The header handler writes the same fields and the same
 * tracker.
 */
package tl.android.mod.ui;

import android.graphics.Point;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import tl.android.mod.upnp.ControlManager;
import tl.android.mod.upnp.ServiceManager;
import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.VolumeManager;

class FullscreenBaseActivity$15 implements View.OnTouchListener
{
    public final FullscreenBaseActivity activity;
    public final VolumeManager volumeManager;
    /**
     * Screen size from setupViews; half its width separates the volume side from the brightness
     * side.
     */
    public final Point point;

    /**
     * Constructor used by {@link FullscreenBaseActivity#setupViews}
     *
     * @param activity FullscreenBaseActivity
     * @param volumeManager VolumeManager
     * @param point screen size
     */
    public FullscreenBaseActivity$15(FullscreenBaseActivity activity, VolumeManager volumeManager, Point point)
    {
        this.activity = activity;
        this.volumeManager = volumeManager;
        this.point = point;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Pointer of the event's action; the velocity below is read for it.
        int pointerId = event.getPointerId(event.getActionIndex());

        // A visible selection panel takes the touch and is closed.
        if (activity.selectPanel != null && activity.selectPanel.isShowing())
        {
            activity.selectPanel.hide();
            return true;
        }
        // Events the detector reports as handled, such as taps, skip the swipe logic.
        if (!activity.gestureDetector.onTouchEvent(event))
        {
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:

                    // After ACTION_CANCEL recycles the tracker it is null, and a new one is
                    // obtained; otherwise the old one is cleared and reused.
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
                    // Captured at touch-down so each move sets an absolute value from these
                    // starting points instead of adding up steps.
                    activity.startVolume = volumeManager.getVolume();

                    activity.startBrightness = BrightnessManager.getSystemBrightness(activity.activity);

                    activity.touchStartX = (int) event.getX();
                    activity.horizontalSwipe = false;

                    break;

                case MotionEvent.ACTION_MOVE:
                    // Without a touch-down there is no tracker or start point, so the move is
                    // ignored.
                    if (activity.velocityTracker == null)
                    {
                        break;
                    }
                    activity.velocityTracker.addMovement(event);
                    activity.velocityTracker.computeCurrentVelocity(1000); // 计算得到当前速度
                    // Start minus current: deltaY is positive when the finger moves up, and deltaX
                    // is positive when it moves left.
                    int deltaY = (int) (activity.touchStartY - event.getY()); // 变化的距离
                    int velocityY = (int) activity.velocityTracker.getYVelocity(pointerId);
                    int deltaX = (int) (activity.touchStartX - event.getX());

                    // Thresholds are 100 px of travel and 200 px per second, the unit set by
                    // computeCurrentVelocity(1000).
                    final float delta_unit = 100.0f;
                    final float min_velocity = 200.0f;

                    // With a connected session, or a known device whose playerStatus is "2", moves
                    // only mark horizontal swipes and change no volume or brightness.
                    if (activity.isSessionConnected() || (ServiceManager.getInstance().hasDevice() && "2".equals(ControlManager.playerStatus)))
                    {
                        // 只判断是否横向
                        double offset = Math.atan2(Math.abs(event.getY() - activity.touchStartY), Math.abs(event.getX() - activity.touchStartX));
                        // At most 45 degrees from horizontal counts as a swipe: 250 px across and
                        // 30 px down gives about 6.8 degrees.
                        double degOffset = offset * 180 / Math.PI;
                        if (degOffset <= 45.0)
                        {
                            activity.horizontalSwipe = true;
                        }
                        break;
                    }

                    // The horizontal test comes first: over 100 px and 200 px/s sideways, with a
                    // nonzero deltaY. A vertical drag is considered only when this test fails.
                    if (Math.abs(deltaX) > delta_unit && Math.abs(activity.velocityTracker.getXVelocity(pointerId)) > min_velocity && Math.abs(deltaY / delta_unit) > 0)
                    { // 判断是否为横向滑动

                        double offset = Math.atan2(Math.abs(event.getY() - activity.touchStartY), Math.abs(event.getX() - activity.touchStartX));
                        double degOffset = offset * 180 / Math.PI;
                        if (degOffset <= 45.0)
                        {
                            activity.horizontalSwipe = true;
                        }
                    }
                    else if (Math.abs(deltaY) > delta_unit && Math.abs(velocityY) > min_velocity)
                    { // 竖直滑动,左右半屏
                        final float distanceYChanged = deltaY;

                        if (Math.abs(distanceYChanged / delta_unit) > 0)
                        {

                            // Hide the header and show the footer.
                            if (activity.headerView != null)
                            {
                                activity.headerView.setVisibility(View.GONE);
                            }

                            if (activity.footerView != null)
                            {
                                activity.footerView.setVisibility(View.VISIBLE);
                            }


                            // Integer half of the width, e.g. 540 for 1080: touches left of it
                            // change volume, and the rest change brightness.
                            Point mPoint = point;

                            // Left side touched
                            if (event.getX() < mPoint.x / 2)
                            {
                                // Change system volume

                                int volumeChangedValue = (int) (distanceYChanged / delta_unit);

                                // Only the volume indicator stays visible during a volume drag.
                                if (activity.brightnessView != null)
                                {
                                    activity.brightnessView.setVisibility(View.GONE);
                                }

                                if (activity.volumeView != null)
                                {
                                    activity.volumeView.setVisibility(View.VISIBLE);
                                }

                                if (activity.isSessionConnected())
                                {
                                    if (activity.volumeText != null)
                                    {
                                        activity.volumeText.setText(activity.getVolumePercent() + "%");
                                    }
                                }

                                if (activity.volumeListener != null)
                                {
                                    if (activity.isSessionConnected())
                                    {
                                        activity.startVolume = 0;
                                    }

                                    // Sends the start volume plus whole 100 px steps, truncated
                                    // toward zero: from 5, deltaY 250 sends 7 and deltaY -150
                                    // sends 4. With a connected session the start is forced to 0
                                    // first, so only the step count is sent.
                                    activity.volumeListener.onVolumeChanged(volumeChangedValue + activity.startVolume);
                                }

                            }
                            else
                            {
                                // One unit per 20 px: deltaY 250 adds 12 to startBrightness.
                                int brightnessChangedValue = (int) (distanceYChanged / 20.0f);
                                // Without permission to write system settings, the right half does
                                // nothing.
                                if (Settings.System.canWrite(activity.activity))
                                {
                                    if (activity.volumeView != null)
                                    {
                                        activity.volumeView.setVisibility(View.GONE);
                                    }
                                    if (activity.brightnessView != null)
                                    {
                                        activity.brightnessView.setVisibility(View.VISIBLE);
                                    }
                                    if (activity.brightnessListener != null)
                                    {
                                        activity.brightnessListener.onBrightnessChanged(brightnessChangedValue + activity.startBrightness);
                                    }
                                }
                            }

                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:

                    // Net travel from touch-down, positive to the right; a command needs more than
                    // 200 px and a move that set horizontalSwipe.
                    int totalX = (int) (event.getX() - activity.touchStartX);

                    final float swipe_distance = 200.0f;

                    if (Math.abs(totalX) > swipe_distance && activity.horizontalSwipe)
                    {
                        // A rightward swipe sends 258 and a leftward one sends 257.
                        if (totalX >= 0)
                        {
                            if (activity.listener != null)
                            {
                                activity.listener.onCommand(258);
                            }
                        }
                        else
                        {
                            if (activity.listener != null)
                            {
                                activity.listener.onCommand(257);
                            }
                        }
                    }

                    break;
                // ACTION_UP keeps the tracker; it is cleared on the next touch-down.
                case MotionEvent.ACTION_CANCEL:
                    // Recycle the velocity tracker.
                    FullscreenBaseActivity.resetVelocityTracker(activity);
                    break;
            }
        }
        // Every event is reported as consumed, so this view keeps receiving the gesture.
        return true;
    }
}
