/*
 * Click handler that ignores the clicked view and fires the captured OnItemCallback's onItemEvent.
 */
package tl.android.mod.ui;

import android.view.View;

class ElementBuilder$59 implements View.OnClickListener {
    public final ElementBuilder.OnItemCallback val$callback;

    public ElementBuilder$59(ElementBuilder.OnItemCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ElementBuilder.OnItemCallback callback = this.val$callback;
        // A null callback makes the click a no-op.
        if (callback != null) {
            callback.onItemEvent();
        }

    }
}
