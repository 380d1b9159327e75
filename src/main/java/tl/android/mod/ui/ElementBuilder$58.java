/*
 * Click handler for a submit control beside an EditText, following the same steps as the editor's
 * done action. It hides the keyboard, passes non-empty text to the optional OnNextListener, then
 * clears the field.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.Utils;

class ElementBuilder$58 implements View.OnClickListener {
    public final EditText val$editText;
    public final OnNextListener val$listener;

    public ElementBuilder$58(EditText editText, OnNextListener listener) {
        this.val$editText = editText;
        this.val$listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Utils.hideKeyboard(view);
        EditText editText = this.val$editText;
        String text = editText.getText().toString();
        // Empty text leaves the field untouched and notifies no one.
        if (!TextUtils.isEmpty(text)) {
            OnNextListener listener = this.val$listener;
            if (listener != null) {
                listener.onNext(text);
            }

            editText.setText("");
        }

    }
}
