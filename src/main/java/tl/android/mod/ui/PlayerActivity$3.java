/*
 * Timer task that advances three counters on the activity each tick. At fixed intervals it posts
 * UI work through runOnUiThread, because the timer thread must not touch views.
 */
package tl.android.mod.ui;

import java.util.TimerTask;

final class PlayerActivity$3 extends TimerTask {
    public final PlayerActivity activity;

    public PlayerActivity$3(PlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The post-increment compares the old value: starting from 0, 31 > 30 first holds on the
        // 32nd tick, so this fires every 32 ticks.
        if(activity.pendingSkip++ > 30) {//檢查是否要隱藏廣告暫停
            activity.pendingSkip = 0;
            activity.runOnUiThread(new PlayerActivity$3$1(this));
        }

        if(activity.pendingStep++ > 5) {
            activity.pendingStep = 0;
        }

        // The same pattern fires here on every 5th tick.
        if(activity.pendingSeek++ > 3) {//檢查是否要更新音量按鈕圖示
            activity.pendingSeek = 0;

            activity.runOnUiThread(new PlayerActivity$3$2(this));
        }
    }
}
