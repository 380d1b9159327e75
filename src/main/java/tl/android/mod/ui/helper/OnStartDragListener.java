package tl.android.mod.ui.helper;

// listener for starting a drag
public interface OnStartDragListener {
}
