/*
 * Handles a click on a region tab. It looks up the tab text in regionItems, stores that Item's id
 * and sub id and the text on the activity, then schedules a reload through refresh.
 */
package tl.android.mod.ui;

import tl.android.mod.model.Item;

class VodFilterActivity$10 implements VodFilterActivity.OnItemClickListener {
    public VodFilterActivity$10(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onSelect(String name) {
        this.activity.regionId = ((Item)this.activity.regionItems.get(name)).getId();
        this.activity.regionName = ((Item)this.activity.regionItems.get(name)).getSubId();
        this.activity.regionLabel = name;
        this.activity.refresh();
    }
}
