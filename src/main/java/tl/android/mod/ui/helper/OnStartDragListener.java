package tl.android.mod.ui.helper;

import androidx.recyclerview.widget.RecyclerView;

// listener for starting a drag
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
