/*
 * Chat room callback that opens the nickname dialog for the room view's sender text field when it
 * receives a String. Any other value, including null, is ignored.
 */
package tl.android.mod.ui.dual;

import android.widget.TextView;

import tl.android.mod.R;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$49$1 implements OnNextListener {
    public final ChannelDetailDualActivity$49 task;

    public ChannelDetailDualActivity$49$1(ChannelDetailDualActivity$49 task) {
        this.task = task;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj instanceof String) {
            TextView textView = task.activity.mRoomView.findViewById(R.id.sender_text);
            task.activity.showNicknameDialog(textView);
        }
    }
}
