/*
 * Handles a click on a playing-record item by forwarding the record to the optional listener. It
 * opens nothing itself, so any navigation is up to that listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.PlayingRecord;

class ElementBuilder$39 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener val$listener;
    public final PlayingRecord val$record;

    public ElementBuilder$39(ElementBuilder.OnItemClickListener listener, PlayingRecord record) {
        this.val$listener = listener;
        this.val$record = record;
    }

    @Override
    public final void onClick(View view) {
        ElementBuilder.OnItemClickListener listener = this.val$listener;
        // With a null listener the click has no effect.
        if (listener != null) {
            listener.onItemClick(this.val$record);
        }

    }
}
