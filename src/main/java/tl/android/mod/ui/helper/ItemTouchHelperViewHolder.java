package tl.android.mod.ui.helper;

// viewholder for item touch helper callback
public interface ItemTouchHelperViewHolder {
}
