/*
 * Item-click listener that ignores the clicked item. It forwards a null click to the first
 * listener in the captured array when both the array and that entry are non-null.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

class ElementBuilder$41 implements ElementBuilder.OnItemClickListener {
    public final ElementBuilder.OnItemClickListener[] val$listeners;

    public ElementBuilder$41(ElementBuilder.OnItemClickListener[] listeners) {
        this.val$listeners = listeners;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        ElementBuilder.OnItemClickListener[] listeners = this.val$listeners;
        if (listeners != null) {
            // Index 0 is read without a length check, so a non-null array needs at least one slot.
            ElementBuilder.OnItemClickListener listener = listeners[0];
            if (listener != null) {
                listener.onItemClick(null);
            }
        }

    }
}
