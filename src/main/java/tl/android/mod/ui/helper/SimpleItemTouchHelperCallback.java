/*
 * Lets the user reorder items in a RecyclerView by long-press drag through ItemTouchHelper.
 * getMovementFlags allows four-way drag in grids and vertical drag elsewhere. onMove applies each
 * drag step to the ReorderSequenceAdapter's items list and notifies the adapter. onChildDraw fades
 * a view while it is swiped, and clearView restores its opacity when the helper releases it.
 */
package tl.android.mod.ui.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import tl.android.mod.ui.ReorderSequenceAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Typed as the marker interface, but onMove casts it to ReorderSequenceAdapter, so the adapter
     * passed in must be one or every move throws ClassCastException.
     */
    public final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Lets the helper start a drag on a long press of any item, with no explicit startDrag
        // call.
        return true;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items have neighbours beside them as well as above and below, so grids get all four
        // drag directions; any other layout manager is handled as a vertical list.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // defines the drag directions
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                    | ItemTouchHelper.RIGHT;
            // do not allow swipe in grid layout
            return makeMovementFlags(dragFlags, 0);
        } else {
            // defines the drag directions
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // defines the swipe directions
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false when the target has another view type leaves the dragged item in place,
        // so rows of different types never swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        ReorderSequenceAdapter adapter = (ReorderSequenceAdapter) mAdapter;
        if (fromPosition != toPosition) {
            // Dragging row 2 onto row 3 swaps items[2] and items[3], then reports
            // notifyItemMoved(2, 3) so the list animates without a full rebind. The data change
            // and the notification must happen together or the adapter's positions go stale.
            Collections.swap(adapter.items, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the fade that onChildDraw applies during a swipe, because the same view may be
        // recycled for another row.
        viewHolder.itemView.setAlpha(1);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // During a swipe the view is shifted by dX and faded by the share of its width it has
        // travelled. With width 800 and dX -200, alpha is 1 - 200/800 = 0.75, and it reaches 0 at
        // a full-width swipe. Drags use the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // fade out as it is swiped left or right
            float alpha = 1 - (Math.abs(dX) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
