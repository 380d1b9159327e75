/*
 * Shows a bottom sheet for typing a chat message, with an optional sender name shown above it.
 * onViewCreated binds the views and wires three listeners. Tapping the name calls nameCallback,
 * while both the keyboard's done action and the submit button send a non-empty message to
 * nextListener and then dismiss. Callers assign nameCallback, textWatcher and nextListener as
 * public fields; textWatcher is read in onViewCreated, so it must be set before the view is
 * created to take effect.
 */
package tl.android.mod.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tl.android.mod.R;
import tl.android.mod.util.OnNextListener;

public class ChatBottomSheetFragment extends BottomSheetDialogFragment {

    public TextView senderText;
    public EditText messageText;
    public View submitButton;

    /**
     * Interface to create callback when user wants to change name.
     */
    public static interface OnChangeNameCallback {

        /**
         * Called when user taps the sender name.
         * @param senderText The name text view.
         */
        public void onChangeName(TextView senderText);
    }

    /**
     * Callback.
     */
    public OnChangeNameCallback nameCallback;

    /**
     * Observer to detect changes.
     */
    public TextWatcher textWatcher;

    /**
     * Receives the message text as a String from both the done action and the submit button.
     */
    public OnNextListener nextListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetChatDialogTheme);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_chat, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        senderText = (TextView) view.findViewById(R.id.sender_text);
        messageText = (EditText) view.findViewById(R.id.message_text);
        submitButton = view.findViewById(R.id.btn_submit);

        // The name is shown only when a title argument exists; with no arguments at all, its
        // visibility is left as the layout defines it.
        boolean showSenderName = false;
        if (getArguments() != null) {
            showSenderName = getArguments().containsKey("title");
            if (getArguments().containsKey("title")) {
                String name = getArguments().getString("title");
                senderText.setText(name);
            }
            senderText.setVisibility(showSenderName ? View.VISIBLE : View.GONE);
        }

        // Called when user taps name and opens dialog to change name.
        senderText.setOnClickListener(new ChatBottomSheetFragment$1(this));

        // Add input listener.
        messageText.addTextChangedListener(this.textWatcher);
        // Add action listener.
        messageText.setOnEditorActionListener(new ChatBottomSheetFragment$2(this));

        // Notifies next listener when user taps submit button.
        submitButton.setOnClickListener(new ChatBottomSheetFragment$3(this));

    }
}
