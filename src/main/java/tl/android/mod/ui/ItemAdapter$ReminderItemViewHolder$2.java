/*
 * Click handler with an empty onClick, so a click on a view it is set on starts no action.
 */
package tl.android.mod.ui;

import android.view.View;

class ItemAdapter$ReminderItemViewHolder$2 implements View.OnClickListener {
    public ItemAdapter$ReminderItemViewHolder$2() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
