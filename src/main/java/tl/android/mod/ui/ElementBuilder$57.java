/*
 * Editor-action listener that submits an EditText's text when the keyboard's done action fires. It
 * hides the keyboard, passes non-empty text to the optional OnNextListener, and clears the field.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.Utils;

class ElementBuilder$57 implements TextView.OnEditorActionListener {
    public final EditText val$editText;
    public final OnNextListener val$listener;

    public ElementBuilder$57(EditText editText, OnNextListener listener) {
        this.val$editText = editText;
        this.val$listener = listener;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            Utils.hideKeyboard(view);
            EditText editText = this.val$editText;
            String text = editText.getText().toString();
            // For empty input the keyboard is still hidden, but the method falls through and
            // returns false, so default handling takes the action.
            if (!TextUtils.isEmpty(text)) {
                OnNextListener listener = this.val$listener;
                if (listener != null) {
                    listener.onNext(text);
                }

                // The field is cleared even when no listener is set, in which case the text is
                // discarded.
                editText.setText("");
                return true;
            }
        }

        // Returning false for other action ids leaves them to the system's default handling.
        return false;
    }
}
