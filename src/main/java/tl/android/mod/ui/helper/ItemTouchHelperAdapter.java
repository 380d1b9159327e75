package tl.android.mod.ui.helper;

// adapter driven by the item touch helper callback
public interface ItemTouchHelperAdapter {
}
