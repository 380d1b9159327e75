/*
 * Click handler that notifies the listener with an empty string and then dismisses the dialog.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$33 implements View.OnClickListener {
   public final OnNextListener listener;
   public final AlertDialog dialog;

   public VideoDetailActivity$33(OnNextListener listener, AlertDialog dialog) {
      this.listener = listener;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The listener is called without a null check, so it must be set, and it runs while the
      // dialog is still showing.
      this.listener.onNext("");
      this.dialog.dismiss();
   }
}
