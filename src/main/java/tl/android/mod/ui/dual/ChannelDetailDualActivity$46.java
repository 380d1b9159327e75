/*
 * Applies a nickname entered in the edit dialog: it stores the value on the current room, shows it
 * in the given text view, hides the soft keyboard for that view and hides the player controls.
 */
package tl.android.mod.ui.dual;

import android.widget.TextView;

import tl.android.mod.ui.MessageDialogFragment;
import tl.android.mod.util.Utils;

class ChannelDetailDualActivity$46 implements MessageDialogFragment.OnEditListener {
    public final ChannelDetailDualActivity activity;
    public final TextView textView;

    public ChannelDetailDualActivity$46(ChannelDetailDualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onEdit(String value) {
        activity.mRoom.setNickname(value);
        textView.setText(value);
        Utils.hideKeyboard(textView);
        activity.hideControls();
    }
}
