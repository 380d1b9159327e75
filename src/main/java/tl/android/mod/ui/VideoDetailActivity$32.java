/*
 * Click handler whose only effect is dismissing the AlertDialog passed to its constructor; it
 * keeps no other state.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;

class VideoDetailActivity$32 implements View.OnClickListener {
   public final AlertDialog dialog;

   public VideoDetailActivity$32(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
