/*
 * Base activity for full-screen playback screens. It shows and hides the header, footer and system
 * bars, and wires touch listeners that turn drags into volume, brightness and swipe commands. A
 * subclass calls setTouchViews for volume-only handling or setupViews for the full set; either one
 * stores the views in fields that the listener classes read and write, together with the shared
 * velocity tracker and touch-start state. Showing and hiding run through one WeakHandler:
 * toggleControls flips controlsVisible, the action bar changes at once, and the view and
 * system-bar changes follow 300 ms later. An auto-hide task posted by scheduleHide hides them
 * after a delay.
 */
package tl.android.mod.ui;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GestureDetectorCompat;

import com.badoo.mobile.util.WeakHandler;
import com.norvato.SelectCHPanel;

import java.util.Timer;

import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.OnTimeoutListener;
import tl.android.mod.util.Utils;
import tl.android.mod.util.VolumeManager;

public abstract class FullscreenBaseActivity extends CastBaseActivity implements OnTimeoutListener
{
    public static final int initialValue;

    static
    {
        initialValue = 0;
    }

    /**
     * Receives the swipe commands sent by the touch listeners.
     */
    public interface FullscreenBaseActivityEventListener
    {
        void onCommand(int command);
    }

    public FullscreenBaseActivityEventListener listener;

    /**
     * True while the controls are shown; scheduleHide posts only when it is set, and
     * toggleControls uses it to choose hide or show.
     */
    public boolean controlsVisible;
    /**
     * When set, toggleControls does nothing, so taps leave the controls as they are.
     */
    public boolean controlsLocked;

    public View touchView;
    public View headerView;
    public View footerView;
    public View extraView;

    public View volumeView;
    public TextView volumeText;

    public View brightnessView;

    public GestureDetectorCompat gestureDetector;

    /**
     * Shared by the touch listeners: obtained on touch-down, and null after resetVelocityTracker.
     */
    public VelocityTracker velocityTracker = null;
    public int touchStartY;
    public int startVolume;

    public int startBrightness;

    public int touchStartX;
    /**
     * Set by moves that look horizontal, and read when the finger lifts.
     */
    public boolean horizontalSwipe;

    public VolumeManager.VolumeChangeListener volumeListener;
    public BrightnessManager.BrightnessChangeListener brightnessListener;

    /**
     * Optional; double taps in the setupViews detector go here when it is set.
     */
    public GestureDetector.OnDoubleTapListener doubleTapListener;

    /**
     * A showing panel swallows the next touch on the setupViews views and is hidden.
     */
    public SelectCHPanel selectPanel;

    @Override
    public void onPause()
    {
        super.onPause();
        // Cancelled and nulled on pause, so the null check in onResume starts a fresh timer.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Tick once per second while the activity is in the foreground.
        if (timer == null)
        {
            timer = new Timer();
            timer.schedule(new TimerBaseActivity$1(this), 0L, 1000L);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        scheduleHide(5000);
        // Each call removes the pending auto-hide before posting, so only the 10 s posting stays;
        // neither call posts if the controls are hidden.
        scheduleHide(10000);
    }

    /**
     * Clears and recycles the tracker, then nulls the field, since a recycled tracker may not be
     * used again and the listeners test for null to obtain a new one.
     */
    public static void resetVelocityTracker(FullscreenBaseActivity activity)
    {
        if (activity.velocityTracker != null)
        {
            activity.velocityTracker.clear();
            activity.velocityTracker.recycle();
            activity.velocityTracker = null;
        }
    }


    /**
     * All show and hide tasks go through this one handler, so removeCallbacks on it cancels their
     * pending postings.
     */
    public final WeakHandler handler = new WeakHandler();

    // Hides the controls when posted to the handler.
    public final Runnable autoHideTask = this::hideControls;

    /**
     * Unlike scheduleHide, this posts the 8 s auto-hide even while the controls are hidden.
     */
    public final void restartAutoHide()
    {
        // Re-schedule the auto-hide task.
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, 8000);
    }

    public final void scheduleDefaultHide()
    {
        scheduleHide(8000);
    }

    /**
     * Replaces any pending auto-hide with one due after mills milliseconds, e.g. 8000 for 8 s.
     */
    public final void scheduleHide(int mills)
    {
        if (controlsVisible)
        {
            // Reset the timer while the controls are visible.
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, mills);
        }
    }

    /**
     * Hides the action bar at once, then removes a pending show and posts the view changes 300 ms
     * later, so a quick show followed by a hide ends hidden.
     */
    public final void hideControls()
    {
        // Hide the support action bar.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            supportActionBar.hide();
        }

        controlsVisible = false;
        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideControlsTask, 300L);
    }

    // This snippet hides the system bars.
    public final Runnable hideControlsTask = () -> {


        // Hide the header and footer views.
        if (headerView != null)
        {
            headerView.setVisibility(View.GONE);
        }

        if (footerView != null)
        {
            footerView.setVisibility(View.GONE);
        }

        // Hide the system bar.
        if (Utils.isLandscape(activity))
        {
            // Landscape hides both bars with sticky immersion; portrait hides only the status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                // Hide the navigation bar.
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        else
        {

            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


    };

    /**
     * Shows the header but keeps the footer and extra view gone. The system-bar flags match
     * hideControlsTask, so the bars stay hidden in both states.
     */
    public final Runnable showControlsTask = () -> {


        // Show the header view
        if (headerView != null)
        {
            headerView.setVisibility(View.VISIBLE);
        }

        if (footerView != null)
        {
            footerView.setVisibility(View.GONE);
        }

        if (extraView != null)
        {
            extraView.setVisibility(View.GONE);
        }
        if (Utils.isLandscape(activity))
        {

            getWindow().getDecorView().setSystemUiVisibility(
                // Hide the navigation bar.
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        else
        {

            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    };

    /**
     * 绑定触摸view和header view，只支持左右半屏无关的音量调整
     *
     * @param touchView 点击view
     * @param headerView header view
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setTouchViews(View touchView, View headerView)
    {
        // Controls start as visible, so scheduleHide calls take effect.
        controlsVisible = true;

        this.touchView = touchView;
        this.headerView = headerView;
        // The footer and indicator views are nulled; the null checks in the show and hide tasks
        // then skip them.
        this.footerView = null;
        this.volumeView = null;
        this.volumeText = null;
        this.brightnessView = null;

        // Detector whose single tap reports handled, so the listeners below toggle the controls on
        // a tap.
        this.gestureDetector = new GestureDetectorCompat(this, new FullscreenBaseActivity$4(this));

        // One VolumeManager shared by both listeners.
        final VolumeManager volumeManager = new VolumeManager(this);

        if (this.touchView != null)
        {
            this.touchView.setOnTouchListener(new FullscreenBaseActivity$5(this, volumeManager));

            // Bars are hidden at setup with the same flags that the hide task uses.
            if (Utils.isLandscape(activity))
            {
                getWindow().getDecorView().setSystemUiVisibility(
                    // Hide the navigation bar.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            else
            {
                // Hide the system bar.
                // 在竖屏下，只隐藏status bar
                getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        if (this.headerView != null)
        {
            // The header gets the variant that also renews auto-hide on every touch.
            this.headerView.setOnTouchListener(new FullscreenBaseActivity$6(this, volumeManager));
        }

    }

    /**
     * 绑定触摸view、header/footer及音量、亮度提示view
     *
     * @param touchView view
     * @param headerView header
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews(View touchView, View headerView, View footerView, View extraView, View volumeView, TextView volumeText, View brightnessView)
    {
        controlsVisible = true;

        this.touchView = touchView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.volumeView = volumeView;
        this.volumeText = volumeText;
        this.brightnessView = brightnessView;

        // Detector whose tap toggles the controls and whose double tap goes to doubleTapListener.
        this.gestureDetector = new GestureDetectorCompat(this, new FullscreenBaseActivity$14(this));

        final VolumeManager volumeManager = new VolumeManager(this);
        // Screen size is read once and shared; the listeners split volume and brightness at half
        // its width.
        final Point point = Utils.getScreenSize(activity);


        if (this.touchView != null)
        {
            this.touchView.setOnTouchListener(new FullscreenBaseActivity$15(this, volumeManager, point));

            if (Utils.isLandscape(activity))
            {
                getWindow().getDecorView().setSystemUiVisibility(
                    // Hide the navigation bar.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            }
            else
            {
                // Hide the system bar.
                // 在竖屏下，只隐藏status bar
                getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        if (this.headerView != null)
        {
            // The header handler adds a steepness check for vertical drags and needs no minimum
            // distance for swipes.
            this.headerView.setOnTouchListener(new FullscreenBaseActivity$16(this, volumeManager, point));
        }

    }


    /**
     * Mirror of hideControls: the action bar shows at once, and the view changes follow 300 ms
     * later after a pending hide is cancelled.
     */
    public final void showControls()
    {
        // Show the support action bar.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            supportActionBar.show();
        }

        controlsVisible = true;
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(showControlsTask, 300L);
    }

    public final void toggleControls()
    {
        if (controlsLocked)
        {
            return;
        }

        if (controlsVisible)
        {
            hideControls();
        }
        else
        {
            showControls();
        }
    }

}
