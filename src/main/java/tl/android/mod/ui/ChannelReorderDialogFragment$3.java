/*
 * Forwards a row's drag request to the dialog's ItemTouchHelper; onCreateDialog sets that helper
 * field, so this must not run before the dialog is built.
 */
package tl.android.mod.ui;

import androidx.recyclerview.widget.RecyclerView;

import tl.android.mod.ui.helper.OnStartDragListener;

class ChannelReorderDialogFragment$3 implements OnStartDragListener {

    public final ChannelReorderDialogFragment fragment;

    public ChannelReorderDialogFragment$3(ChannelReorderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        fragment.itemTouchHelper.startDrag(viewHolder);
    }
}
