/*
 * Touch handler for the header view set up by setupViews. It shares the touch-start fields, the
 * velocity tracker and the horizontalSwipe flag with the full-screen view's handler, so a gesture
 * on either view updates the same state. It follows the same path: first the gesture detector,
 * then touch-down captures the start position, volume and brightness, moves turn vertical drags
 * into volume or brightness changes and horizontal drags into a swipe flag, and touch-up sends a
 * command. It differs in three places: a vertical drag must also be at least 45 degrees steep,
 * indicator views are made INVISIBLE rather than GONE, and touch-up needs no minimum distance.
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

class FullscreenBaseActivity$16 implements View.OnTouchListener
{
    public final FullscreenBaseActivity activity;
    public final VolumeManager volumeManager;
    /**
     * Screen size shared with the full-screen handler; half its width splits volume from
     * brightness.
     */
    public final Point point;

    /**
     * Constructor used by {@link FullscreenBaseActivity#setupViews}
     *
     * @param activity FullscreenBaseActivity
     * @param volumeManager VolumeManager
     * @param point screen size
     */
    public FullscreenBaseActivity$16(FullscreenBaseActivity activity, VolumeManager volumeManager, Point point)
    {
        this.activity = activity;
        this.volumeManager = volumeManager;
        this.point = point;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Pointer of the event's action, used to read velocities.
        int pointerId = event.getPointerId(event.getActionIndex());

        // A visible selection panel takes the touch and is closed.
        if (activity.selectPanel != null && activity.selectPanel.isShowing())
        {
            activity.selectPanel.hide();
            return true;
        }
        // Taps and double taps that the detector handles never reach the swipe logic.
        if (!activity.gestureDetector.onTouchEvent(event))
        {
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:

                    // The tracker is null after ACTION_CANCEL recycles it; a live one from an
                    // earlier gesture is cleared and reused.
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
                    // Start volume and brightness are captured once, so moves compute absolute
                    // targets from them.
                    activity.startVolume = volumeManager.getVolume();

                    activity.startBrightness = BrightnessManager.getSystemBrightness(activity.activity);

                    // horizontalSwipe is reset here and read on ACTION_UP.
                    activity.horizontalSwipe = false;
                    activity.touchStartX = (int) event.getX();

                    break;

                case MotionEvent.ACTION_MOVE:
                    // A move without a touch-down has no tracker and is ignored.
                    if (activity.velocityTracker == null)
                    {
                        break;
                    }
                    activity.velocityTracker.addMovement(event);
                    activity.velocityTracker.computeCurrentVelocity(1000); // 计算得到当前速度
                    // Start minus current, so upward movement makes deltaY positive and leftward
                    // movement makes deltaX positive.
                    int deltaY = (int) (activity.touchStartY - event.getY()); // 变化的距离
                    int velocityY = (int) activity.velocityTracker.getYVelocity(pointerId);
                    int deltaX = (int) (activity.touchStartX - event.getX());

                    final float delta_unit = 100.0f;
                    final float min_velocity = 200.0f;

                    // With a connected session, or a device present and playerStatus "2", only the
                    // horizontal flag is updated.
                    if (activity.isSessionConnected() || (ServiceManager.getInstance().hasDevice() && "2".equals(ControlManager.playerStatus)))
                    {
                        // 只判断是否横向
                        double offset = Math.atan2(Math.abs(event.getY() - activity.touchStartY), Math.abs(event.getX() - activity.touchStartX));
                        // Up to 45 degrees counts as horizontal: 300 px across and 100 px down is
                        // about 18.4 degrees.
                        double degOffset = offset * 180 / Math.PI;
                        if (degOffset <= 45.0)
                        {
                            activity.horizontalSwipe = true;
                        }
                        break;
                    }

                    // Sideways travel above 100 px and speed above 200 px/s, with deltaY not zero,
                    // marks a horizontal candidate; vertical handling runs only otherwise.
                    if (Math.abs(deltaX) > delta_unit && Math.abs(activity.velocityTracker.getXVelocity(pointerId)) > min_velocity && Math.abs(deltaY / delta_unit) > 0)
                    { // 判断是否为横向滑动

                        double offset = Math
                            .atan2(Math.abs(event.getY() - activity.touchStartY), Math.abs(event.getX() - activity.touchStartX));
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
                            // A vertical drag must also be at least 45 degrees steep: 120 px up
                            // with 150 px across is about 38.7 degrees and changes nothing.
                            double offset = Math.atan2(Math.abs(event.getY() - activity.touchStartY), Math.abs(event.getX() - activity.touchStartX));
                            double degOffset = offset * 180 / Math.PI;
                            if (degOffset < 45.0)
                            {
                                break;
                            }
                            // Hide the header and show the footer.
                            if (activity.headerView != null)
                            {
                                activity.headerView.setVisibility(View.GONE);
                            }

                            if (activity.footerView != null)
                            {
                                activity.footerView.setVisibility(View.VISIBLE);
                            }

                            // Integer half of the width, e.g. 360 for 720, separates the volume
                            // side on the left from the brightness side.
                            Point mPoint = point;

                            // Left side touched
                            if (event.getX() < mPoint.x / 2)
                            {
                                // Change system volume

                                int volumeChangedValue = (int) (distanceYChanged / delta_unit);

                                // INVISIBLE keeps the hidden indicator's layout space, unlike
                                // GONE.
                                if (activity.brightnessView != null)
                                {
                                    activity.brightnessView.setVisibility(View.INVISIBLE);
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

                                    // Sends the start volume plus truncated 100 px steps: from 8,
                                    // deltaY 320 sends 11. With a connected session the start
                                    // becomes 0, so just 3 is sent.
                                    activity.volumeListener.onVolumeChanged(volumeChangedValue + activity.startVolume);
                                }

                            }
                            else
                            {
                                // One brightness unit per 20 px: deltaY -130 gives -6, which is
                                // added to startBrightness.
                                int brightnessChangedValue = (int) (distanceYChanged / 20.0f);
                                // Brightness changes only with permission to write system
                                // settings.
                                if (Settings.System.canWrite(activity.activity))
                                {
                                    if (activity.volumeView != null)
                                    {
                                        activity.volumeView.setVisibility(View.INVISIBLE);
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
                    // 按抬起点相对按下点的方向发出命令
                    if (!activity.horizontalSwipe)
                    {
                        break;
                    }
                    // The flag is cleared once used, so one swipe sends one command; no minimum
                    // distance applies, and any flagged swipe counts.
                    activity.horizontalSwipe = false;
                    // The sign of net travel picks the command: rightward travel or none sends
                    // 258, and leftward travel sends 257.
                    if ((int) (event.getX() - activity.touchStartX) >= 0)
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

                    break;
                // Only a cancel recycles the tracker; after ACTION_UP it is reused on the next
                // touch-down.
                case MotionEvent.ACTION_CANCEL:
                    // Recycle the velocity tracker.
                    FullscreenBaseActivity.resetVelocityTracker(activity);
                    break;
            }
        }
        // Every event is consumed, including ones the panel or the detector took.
        return true;
    }
}
