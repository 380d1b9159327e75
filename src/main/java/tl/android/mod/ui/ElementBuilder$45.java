/*
 * Click handler that ignores the clicked view. It sends a null item click to the first listener in
 * the captured array when both the array and that slot are non-null.
 */
package tl.android.mod.ui;

import android.view.View;

class ElementBuilder$45 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener[] val$listeners;

    public ElementBuilder$45(ElementBuilder.OnItemClickListener[] listeners) {
        this.val$listeners = listeners;
    }

    @Override
    public final void onClick(View view) {
        ElementBuilder.OnItemClickListener[] listeners = this.val$listeners;
        if (listeners != null) {
            // There is no length check, so a non-null array needs at least one entry.
            ElementBuilder.OnItemClickListener listener = listeners[0];
            if (listener != null) {
                listener.onItemClick(null);
            }
        }

    }
}
