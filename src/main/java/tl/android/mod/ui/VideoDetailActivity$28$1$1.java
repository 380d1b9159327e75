/*
 * Runs after the PIN check and playback auth both pass. It sends a tuneToVod command through the
 * activity's remote control and shows a short toast. For profile type "11" the argument is
 * productId@contentId@, otherwise the bare product id; for example, product P1 and content C9 give
 * "P1@C9@". The small remote dialog opens only when none is active and the rating was blocked.
 */
package tl.android.mod.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import tl.android.mod.util.AccountManager;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.SmallRCFragment;

class VideoDetailActivity$28$1$1 implements OnNextListener {
    public final VideoDetailActivity$28$1 parent;

    public VideoDetailActivity$28$1$1(final VideoDetailActivity$28$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(final Object o) {
        if (AccountManager.getInstance(parent.parent.activity.context).getProfile().type.equals("11")) {
            this.parent.parent.activity.remoteControl.sendCommand("tuneToVod", this.parent.parent.content.getProductId() + "@" + this.parent.parent.content.getContentId() + "@");
        } else {
            this.parent.parent.activity.remoteControl.sendCommand("tuneToVod", this.parent.parent.content.getProductId());
        }
        Toast.makeText(this.parent.parent.activity.context, "已發送電視播放指令", Toast.LENGTH_SHORT).show();
        if (!SmallRCFragment.active && this.parent.parent.activity.ratingBlocked) {
            final FragmentManager supportFragmentManager = this.parent.parent.activity.getSupportFragmentManager();
            new SmallRCFragment().show(supportFragmentManager, "recipeDialogFragment");
        }
    }
}
