/*
 * Closes the reorder dialog without sending anything when the close button is tapped, so the order
 * the user dragged into is dropped.
 */
package tl.android.mod.ui;

import android.view.View;

/**
 * Dismisses the dialog when close button is clicked.
 */
class ChannelReorderDialogFragment$1 implements View.OnClickListener {

    public final ChannelReorderDialogFragment fragment;

    public ChannelReorderDialogFragment$1(ChannelReorderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
