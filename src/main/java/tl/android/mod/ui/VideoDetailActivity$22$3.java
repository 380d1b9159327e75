/*
 * Sends a tuneToVod command through the activity's remote controller and confirms it with a toast.
 * It opens the small remote dialog when none is active and remote use is enabled. Unlike
 * VideoDetailActivity$22$2$1, its non-"11" branch sends the activity's current product id instead
 * of the clicked content's product id.
 */
package tl.android.mod.ui;

import android.widget.Toast;

import tl.android.mod.util.AccountManager;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.SmallRCFragment;

class VideoDetailActivity$22$3 implements OnNextListener {
    public final VideoDetailActivity$22 parent;

    public VideoDetailActivity$22$3(VideoDetailActivity$22 videoDetailActivity$22) {
        this.parent = videoDetailActivity$22;
    }

    @Override
    public final void onNext(Object content) {
        if (AccountManager.getInstance(this.parent.activity.context).getAccount().accountType.equals("11")) {
            // Account type "11" uses the form productId@contentId@, with both ids taken from the
            // clicked content.
            this.parent.activity.remoteController.sendCommand("tuneToVod", this.parent.content.getProductId() + "@" + this.parent.content.getContentId() + "@");
        } else {
            this.parent.activity.remoteController.sendCommand("tuneToVod", this.parent.activity.getCurrentProductId());
        }
        Toast.makeText(this.parent.activity.context, "已發送電視播放指令", 0).show();
        // SmallRCFragment.active is read as a static flag, so it is shared by every instance.
        if (!SmallRCFragment.active && this.parent.activity.remoteEnabled) {
            new SmallRCFragment().show(this.parent.activity.getSupportFragmentManager(), "recipeDialogFragment");
        }
    }
}
