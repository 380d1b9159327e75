package tl.android.mod.ui.dual;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a tap on the channel list hide the player controls.
 */
class ChannelDetailDualActivity$11 implements RecyclerView.OnItemTouchListener {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$11(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent event) {
        // Only a touch-down on an idle list (scroll state 0) hides the controls. During a fling the touch
        // passes through so the list can stop scrolling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (recyclerview.getScrollState() == 0) {
                activity.hideControls();
                // Returning false leaves the rest of this gesture to the list, so it can scroll
                // and list items still receive the tap.
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerview, MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean flag) {
    }
}
