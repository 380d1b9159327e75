/*
 * Click handler for a rent-movie row that reports the row's Element to the adapter's item
 * listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Element;

class ItemAdapter$RentMovieItemViewHolder$1 implements View.OnClickListener {
    public final ItemAdapter.OnItemClickListener listener;
    public final Element element;

    public ItemAdapter$RentMovieItemViewHolder$1(Element element, ItemAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.element = element;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // An exception thrown by the listener is caught and only printed, so it does not escape
        // the click dispatch. A null listener skips the call.
        try {
            ItemAdapter.OnItemClickListener onItemClickListener = this.listener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this.element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
