/*
 * Click handler for an event video row. It forwards the Elements value given at construction to
 * the item-click listener, and a null listener turns the click into a no-op. It carries an
 * Elements value, not a single Element.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Elements;

class ItemAdapter$EventVodItemViewHolder$1
implements View.OnClickListener {
    public final Elements program;
    public final ItemAdapter.OnItemClickListener listener;

    public ItemAdapter$EventVodItemViewHolder$1(ItemAdapter.OnItemClickListener onItemClickListener, Elements elements) {
        this.listener = onItemClickListener;
        this.program = elements;
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(this.program);
        }
    }
}
