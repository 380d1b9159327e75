package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import tl.android.mod.util.Utils;

/**
 * Sends the message when user presses the done action.
 */
class ChatBottomSheetFragment$2 implements TextView.OnEditorActionListener {

    public final ChatBottomSheetFragment fragment;

    public ChatBottomSheetFragment$2(ChatBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Check if action is completed normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String message = this.fragment.messageText.getText().toString();
            if (!TextUtils.isEmpty(message)) {
                // Call listener.
                if (this.fragment.nextListener != null) {
                    // The listener gets the text before the field is cleared. Clearing also
                    // notifies textWatcher.
                    this.fragment.nextListener.onNext(message);
                }
                // Clear text.
                this.fragment.messageText.setText("");
                // Hide input method.
                Utils.hideKeyboard(view);
                // Close the dialog.
                this.fragment.dismiss();
                // Consumes the action so no further default handling runs.
                return true;
            }
        }

        return false;
    }
}
