/*
 * Timer callback that runs on the Timer's own thread and passes its work to the activity's UI
 * thread through runOnUiThread.
 */
package tl.android.mod.ui;

import java.util.TimerTask;

class VideoDetailActivity$30 extends TimerTask {
   public final VideoDetailActivity activity;

   public VideoDetailActivity$30(VideoDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      VideoDetailActivity$30$1 task = new VideoDetailActivity$30$1(this);
      this.activity.runOnUiThread(task);
   }
}
