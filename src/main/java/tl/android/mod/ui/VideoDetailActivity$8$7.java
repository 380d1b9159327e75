/*
 * Listener that registers this device for the content of VideoDetailActivity$8 and shows the
 * outcome as a toast, ignoring its incoming result.
 */
package tl.android.mod.ui;

import android.widget.Toast;

import org.json.JSONObject;

import tl.android.mod.OttService;
import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$8$7 implements OnNextListener {
   public final VideoDetailActivity$8 parent;

   public VideoDetailActivity$8$7(VideoDetailActivity$8 parent) {
      this.parent = parent;
   }

   @Override
   public final void onNext(Object result) {
      // The response text is returned directly by the call, so the thread running onNext waits for
      // it.
      String response = OttService.registerLicensedEquipment(this.parent.activity.mActivity, this.parent.content.getId());

      try {
         JSONObject json = new JSONObject(response);
         // Success means returnCode equals "1"; other codes show the returnMessage sent back with
         // them.
         boolean success = json.getString("returnCode").equals("1");
         VideoDetailActivity activity = this.parent.activity;
         if (success) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity.mActivity, "綁定成功", 0).show();
         } else {
            Toast.makeText(activity.mActivity, json.getString("returnMessage"), 0).show();
         }
      } catch (Exception e) {
         // Unparseable text or a missing key ends up here and shows a fixed failure toast.
         e.printStackTrace();
         Toast.makeText(this.parent.activity.mActivity, "綁定失敗", 0).show();
      }

   }
}
