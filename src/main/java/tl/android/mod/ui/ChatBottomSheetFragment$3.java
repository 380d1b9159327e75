/*
 * Submits the typed message from the button the same way the editor's done action does: the text
 * goes to nextListener, the field is cleared, the keyboard is hidden and the sheet is dismissed.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import tl.android.mod.util.Utils;

// Notifies next listener when user taps submit button.
class ChatBottomSheetFragment$3 implements View.OnClickListener {

    public final ChatBottomSheetFragment fragment;

    public ChatBottomSheetFragment$3(ChatBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String message = this.fragment.messageText.getText().toString();
        // An empty message is ignored and the sheet stays open.
        if (!TextUtils.isEmpty(message)) {
            if (this.fragment.nextListener != null) {
                this.fragment.nextListener.onNext(message);
            }
            // Clear text.
            this.fragment.messageText.setText("");
            // Hide input method.
            Utils.hideKeyboard(view);
            // Close the dialog.
            this.fragment.dismiss();
        }
    }
}
