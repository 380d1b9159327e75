/*
 * Shows an AlertDialog inside a DialogFragment, shaped entirely by its arguments Bundle. The keys
 * title, message, edit, items, confirm_message, cancel_message and cancelable decide which parts
 * appear. onCreateDialog builds the dialog and routes button and row clicks to the three numbered
 * handler classes. Those handlers dismiss the fragment and then call whichever public listener
 * field is set. The listeners are plain instance fields, not arguments, so they must be set on the
 * same instance before it is shown. onStart then centres the window and sizes it to 80% of the
 * screen width.
 */
package tl.android.mod.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tl.android.mod.R;
import tl.android.mod.util.Utils;

// 提示框
public class MessageDialogFragment extends DialogFragment
{
    /**
     * Puts an empty title, the message and a confirm label. With no cancel_message key, the dialog
     * has no negative button.
     */
    public static MessageDialogFragment newMessageInstance(String message, String confirmMessage)
    {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putCharSequence("title", "");
        args.putCharSequence("message", message);
        args.putCharSequence("confirm_message", confirmMessage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * cancel_message is always stored, so a negative button always appears. A null cancelMessage
     * falls back to R.string.cancel. For example, newInstance("T", "M", null, null) gives no
     * positive button and one default cancel button.
     */
    public static MessageDialogFragment newInstance(
            String title, String message, String confirmMessage, String cancelMessage) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("message", message);
        // An empty or null confirmMessage leaves the key out, so onCreateDialog adds no positive
        // button.
        if (!TextUtils.isEmpty(confirmMessage))
            args.putCharSequence("confirm_message", confirmMessage);
        args.putCharSequence("cancel_message", cancelMessage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the positive button view after dismissal, but only in dialogs without an edit
     * field.
     */
    public android.view.View.OnClickListener positiveListener;

    public android.view.View.OnClickListener negativeListener;

    /**
     * Called from onDismiss after the base class has handled the dismissal, including dismissals
     * made by the button and row handlers.
     */
    public OnDismissListener dismissListener;

    /**
     * Receives the tapped row's item text.
     */
    public OnItemSelectedListener itemSelectedListener;

    /**
     * Receives the trimmed, non-empty text from the edit field.
     */
    public OnEditListener editListener;

    /**
     * Created in onCreateDialog only when the "edit" key is present, and null otherwise.
     */
    public EditText editText;

    /**
     * Starts as false, so the dialog can't be cancelled unless the "cancelable" argument is true.
     */
    public boolean cancelable = false;

    /**
     * Returns false before onCreateDialog has produced a dialog.
     */
    public final boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Adds the fragment through its own transaction with a fade. Any exception, such as the
     * IllegalStateException from committing after state is saved, is printed and swallowed, so the
     * dialog just doesn't appear.
     */
    public final void showDialog(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every key is optional, and each one adds its part to the builder only when present.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        if (getArguments() != null) {
            if (getArguments().containsKey("title"))
                builder.setTitle(getArguments().getString("title"));
            if (getArguments().containsKey("message"))
                builder.setMessage(getArguments().getString("message"));
            // Only the presence of "edit" matters; its value is never read.
            if (getArguments().containsKey("edit")) {
                editText = new EditText(getActivity());
                // IME_ACTION_DONE with the no-fullscreen flag keeps the keyboard inline and shows
                // a Done key.
                editText.setImeOptions(
                        EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                editText.setLines(1);
                editText.setSingleLine();
                builder.setView(editText);
            }
            if (getArguments().containsKey("items"))
                builder.setItems(getArguments().getCharSequenceArray("items"), new MessageDialogFragment$1(this));
            if (getArguments().containsKey("confirm_message"))
                builder.setPositiveButton(getArguments().getCharSequence("confirm_message")
                                .toString(), new MessageDialogFragment$2(this));
            // A key stored with a null value still adds the button, labelled with R.string.cancel.
            if (getArguments().containsKey("cancel_message"))
                builder.setNegativeButton(
                        getArguments().get("cancel_message") != null
                                ? getArguments().getCharSequence("cancel_message").toString()
                                : getString(R.string.cancel),
                        new MessageDialogFragment$3(this)
                );
        }
        AlertDialog dialog = builder.create();
        // For list dialogs, adds light gray dividers one pixel high and removes the decor padding,
        // so the rows reach the window edges.
        if (getArguments().containsKey("items")) {
            ListView listView = dialog.getListView();
            listView.setDivider(new ColorDrawable(Color.LTGRAY));
            listView.setDividerHeight(1);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
        // Only an explicit "cancelable" argument changes the false default.
        if (getArguments().containsKey("cancelable"))
            cancelable = getArguments().getBoolean("cancelable");
        // An item list has no buttons, so the back key still closes it.
        setCancelable(cancelable || getArguments().containsKey("items"));
        // Back-key and outside-touch cancelling on the dialog itself follow only the cancelable
        // flag. For example, a list dialog with cancelable false is still cancelable at the
        // fragment level but ignores taps outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Focus goes to the edit field so typing starts there.
        if (editText != null) editText.requestFocus();
        return dialog;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // The base class finishes its dismissal first, then the listener runs.
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry before the base class saves state, so the saved Bundle is never
        // empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Centre the dialog at 80% of the screen width
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is 80% of the screen's x size. For example, a screen 1080 pixels wide gives
        // 864.
        params.width = (int) (Utils.getScreenSize(getContext()).x * 0.8);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Callback with no arguments, run from onDismiss on each dismissal.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Callback that receives the text of the tapped row.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    /**
     * Callback that receives the trimmed, non-empty input text.
     */
    public interface OnEditListener {
        void onEdit(String value);
    }
}
