/*
 * Posted to the UI thread by the periodic timer task. It hides the channel selection panel when
 * the panel is showing and no progress change is under way, and it hides the controls whenever the
 * ad frame is visible.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import com.norvato.SelectCHPanel;

class ChannelDetailDualActivity$4$1 implements Runnable {
    public final ChannelDetailDualActivity$4 timerTask;

    public ChannelDetailDualActivity$4$1(ChannelDetailDualActivity$4 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        // While mProgressChanging is set, the panel is left open.
        if (!timerTask.activity.mProgressChanging) {
            SelectCHPanel panel = timerTask.activity.mSelectCHPanel;
            if (panel != null && panel.isShowing()) {
                timerTask.activity.mSelectCHPanel.hide();
            }
        }

        if (timerTask.activity.ADViewFrame.getVisibility() == View.VISIBLE) {
            timerTask.activity.hideControls();
        }
    }
}
