/*
 * Passes the sender name view to nameCallback when it is tapped, so the caller can change the
 * shown name; with no callback the tap does nothing.
 */
package tl.android.mod.ui;

import android.view.View;

/**
 * Notifies the name callback when user taps the sender name.
 */
class ChatBottomSheetFragment$1 implements View.OnClickListener {

    public final ChatBottomSheetFragment fragment;

    public ChatBottomSheetFragment$1(ChatBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.nameCallback != null) {
            this.fragment.nameCallback.onChangeName(this.fragment.senderText);
        }
    }
}
