/*
 * Handles a click on a year tab. It takes the id of the Item mapped to the tab text in yearItems,
 * keeps the text as the summary's year label and schedules a reload.
 */
package tl.android.mod.ui;

import tl.android.mod.model.Item;

class VodFilterActivity$11 implements VodFilterActivity.OnItemClickListener {
    public VodFilterActivity$11(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onSelect(String name) {
        this.activity.yearId = ((Item)this.activity.yearItems.get(name)).getId();
        this.activity.yearLabel = name;
        this.activity.refresh();
    }
}
