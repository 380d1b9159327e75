/*
 * Runs after the activity's permission check passes and sends a tuneToVod command for the clicked
 * content through the activity's remote controller. Account type "11" sends the product and
 * content ids, and other accounts send only the product id. A short toast confirms the command,
 * and the small remote dialog opens if none is active and remote use is enabled.
 */
package tl.android.mod.ui;

import android.widget.Toast;

import tl.android.mod.util.AccountManager;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.SmallRCFragment;

class VideoDetailActivity$22$2$1 implements OnNextListener {
    public final VideoDetailActivity$22$2 parent;

    public VideoDetailActivity$22$2$1(VideoDetailActivity$22$2 videoDetailActivity$22$2) {
        this.parent = videoDetailActivity$22$2;
    }

    @Override
    public final void onNext(Object content) {
        if (AccountManager.getInstance(this.parent.parent.activity.context).getAccount().accountType.equals("11")) {
            // For product p1 and content c7, the argument is "p1@c7@".
            this.parent.parent.activity.remoteController.sendCommand("tuneToVod", this.parent.parent.content.getProductId() + "@" + this.parent.parent.content.getContentId() + "@");
        } else {
            this.parent.parent.activity.remoteController.sendCommand("tuneToVod", this.parent.parent.content.getProductId());
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.parent.parent.activity.context, "已發送電視播放指令", 0).show();
        if (!SmallRCFragment.active && this.parent.parent.activity.remoteEnabled) {
            new SmallRCFragment().show(this.parent.parent.activity.getSupportFragmentManager(), "recipeDialogFragment");
        }
    }
}
