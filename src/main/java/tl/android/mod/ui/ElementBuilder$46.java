/*
 * Click handler that sends a null item click to the second listener in the captured array. Slot 0
 * is left to the handlers that read the first entry.
 */
package tl.android.mod.ui;

import android.view.View;

class ElementBuilder$46 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener[] val$listeners;

    public ElementBuilder$46(ElementBuilder.OnItemClickListener[] listeners) {
        this.val$listeners = listeners;
    }

    @Override
    public final void onClick(View view) {
        ElementBuilder.OnItemClickListener[] listeners = this.val$listeners;
        // The length check turns a null array, or one with fewer than two entries, into a silent
        // no-op.
        if (listeners != null && listeners.length > 1) {
            ElementBuilder.OnItemClickListener listener = listeners[1];
            if (listener != null) {
                listener.onItemClick(null);
            }
        }

    }
}
