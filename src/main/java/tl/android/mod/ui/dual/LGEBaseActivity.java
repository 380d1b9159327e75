/*
 * Base activity for the dual-screen views that tracks layout size changes and wraps the cover
 * display and activity manager helpers. The layout listener stores the new content size in
 * App.contentSize and then calls any registered OnWideModeChangeListener. onCreate calls the
 * overridable initDisplayManager hook, which is empty here. Each helper-backed method checks its
 * field for null first, so getCoverDisplayId returns 0 and isHomeTop and switchDisplay return
 * false when no helper is set.
 */
package tl.android.mod.ui.dual;

import android.app.ActivityManagerEx;
import android.os.Bundle;
import android.view.View;

import com.lge.display.DisplayManagerHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.HashMap;

import tl.android.mod.App;
import tl.android.mod.util.Utils;

public abstract class LGEBaseActivity extends RxAppCompatActivity {
    private static final int ACTIVITY_TYPE_HOME = 2;
    private static final int MAIN_DISPLAY = 0;
    private static final int SECOND_DISPLAY = 1;
    private static final int SWITCH_DISPLAY = 2;
    private ActivityManagerEx mActivityManagerEx;
    private MyCoverDisplayCallback mCoverDisplayCallback;
    private DisplayManagerHelper mDisplayManagerHelper;
    private OnWideModeChangeListener mOnWideModeChangeListener;
    private MySmartCoverCallback mSmartCoverCallback;
    /**
     * Previous dual screen state, starting at SECOND_DISPLAY (1).
     */
    private int mPrevDualScreenState = SECOND_DISPLAY;
    // Records the new content size and notifies the listener when the relevant dimension changes
    View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            boolean isLandscape = Utils.isLandscape(view.getContext());
            LGEBaseActivity activity = LGEBaseActivity.this;
            // The tracked dimension is the height in landscape and the width otherwise.
            if (isLandscape) {
                int height = view.getHeight();
                int oldHeightFinal = oldBottom - oldTop;
                // The old size must be positive, so a first layout from zero bounds is skipped: 0
                // to 1080 stores nothing, but 1080 to 540 stores 540 and notifies.
                if (height != oldHeightFinal && oldHeightFinal > 0) {
                    App.contentSize = height;
                    if (activity.mOnWideModeChangeListener != null) {
                        activity.mOnWideModeChangeListener.onWideModeChanged();
                    }
                }
            } else {
                int width = view.getWidth();
                int oldWidthFinal = oldRight - oldLeft;
                if (width != oldWidthFinal && oldWidthFinal > 0) {
                    App.contentSize = width;
                    if (activity.mOnWideModeChangeListener != null) {
                        activity.mOnWideModeChangeListener.onWideModeChanged();
                    }
                }
            }
            HashMap dataMap = App.cache;
        }
    };

    public abstract class MyCoverDisplayCallback extends DisplayManagerHelper.CoverDisplayCallback {
    }

    public abstract class MySmartCoverCallback extends DisplayManagerHelper.SmartCoverCallback {
    }

    // Readable name of a dual screen state
    private String dualScreenStateToString(int state) {
        // The ternaries map 1, 2 and 3: for 2, state != 1 holds and state != 2 fails, giving
        // STATE_DISABLED; 0 and any value above 3 give UNKNOWN_STATE.
        return state != 1 ? state != 2 ? state != 3 ? "UNKNOWN_STATE" : "STATE_ENABLED" : "STATE_DISABLED" : "STATE_UNMOUNT";
    }

    // Readable name of a smart cover state
    private String coverStateToString(int state) {
        // Only 0, 1 and 5 are named; values 2 to 4 fall through to UNKNOWN_STATE.
        return state != 0 ? state != 1 ? state != 5 ? "UNKNOWN_STATE" : "STATE_COVER_FLIPPED_OVER" : "STATE_COVER_CLOSED"
                : "STATE_COVER_OPENED";
    }

    public int getCoverDisplayId() {
        DisplayManagerHelper helper = this.mDisplayManagerHelper;
        if (helper != null) {
            return helper.getCoverDisplayId();
        }
        // 0 is returned when no display helper is set.
        return 0;
    }

    public void initDisplayManager() {
    }

    public boolean isHomeTop() {
        ActivityManagerEx activityManagerEx = this.mActivityManagerEx;
        if (activityManagerEx != null) {
            // Passes display SECOND_DISPLAY (1) and type ACTIVITY_TYPE_HOME (2) to the manager's
            // top-activity check.
            return activityManagerEx.isMatchingActivityInTop(SECOND_DISPLAY, ACTIVITY_TYPE_HOME);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The hook runs after super.onCreate, so a subclass override works on an activity that is
        // already created.
        initDisplayManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnWideModeChangeListener(OnWideModeChangeListener onWideModeChangeListener) {
        this.mOnWideModeChangeListener = onWideModeChangeListener;
    }

    public boolean switchDisplay() {
        ActivityManagerEx activityManagerEx = this.mActivityManagerEx;
        if (activityManagerEx != null) {
            // Returns the manager's result for a SWITCH_DISPLAY move; false is returned only when
            // no manager is set.
            return activityManagerEx.moveToDisplayEx(SWITCH_DISPLAY);
        }
        return false;
    }

    public interface OnWideModeChangeListener {
        void onWideModeChanged();
    }
}
