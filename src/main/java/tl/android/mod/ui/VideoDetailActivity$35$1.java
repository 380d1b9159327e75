/*
 * Positive-button handler for the confirmation built in VideoDetailActivity$35; it reports
 * confirmation by passing an empty string to that handler's listener.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

class VideoDetailActivity$35$1 implements DialogInterface.OnClickListener {
   public final VideoDetailActivity$35 parent;

   public VideoDetailActivity$35$1(VideoDetailActivity$35 parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.parent.listener.onNext("");
   }
}
