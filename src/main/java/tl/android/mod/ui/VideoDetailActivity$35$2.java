/*
 * Negative-button handler with an empty body; the dialog button closes the dialog, and no listener
 * is called.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

class VideoDetailActivity$35$2 implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

   public VideoDetailActivity$35$2() {
   }
}
