/*
 * Click handler that logs an analytics event and starts device binding. Its listener queries
 * authorization again when a result comes back. The dialog is then dismissed.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;

class VideoDetailActivity$40 implements View.OnClickListener {
   public final VideoDetailActivity activity;
   public final AlertDialog dialog;

   public VideoDetailActivity$40(VideoDetailActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      VideoDetailActivity activity = this.activity;
      // Event name and labels are fixed strings, logged with the activity's context.
      AnalyticsHelper.logEvent(activity.mActivity, "MOD_Other_Event", "其他事件", "功能點擊", "立即綁定");
      this.activity.bindDevice(new VideoDetailActivity$40$1(this));
      // Dismissal does not wait for the binding result, which arrives later through
      // VideoDetailActivity$40$1.
      this.dialog.dismiss();
   }
}
