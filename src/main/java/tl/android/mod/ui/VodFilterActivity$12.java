/*
 * Handles a click on a sort tab. It stores the id of the matching sortItems entry and schedules a
 * reload; the sort choice is not added to the summary text.
 */
package tl.android.mod.ui;

import tl.android.mod.model.Item;

class VodFilterActivity$12 implements VodFilterActivity.OnItemClickListener {
    public VodFilterActivity$12(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onSelect(String name) {
        this.activity.sortId = ((Item)this.activity.sortItems.get(name)).getId();
        this.activity.refresh();
    }
}
