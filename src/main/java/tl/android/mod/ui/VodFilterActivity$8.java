/*
 * Handles a click on a type tab. An Item with id "1" sets sourceType to "app" and any other id
 * sets it to "all". The tab text becomes the summary's type name, and a reload is scheduled.
 */
package tl.android.mod.ui;

import tl.android.mod.model.Item;

class VodFilterActivity$8 implements VodFilterActivity.OnItemClickListener{
    public VodFilterActivity$8(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onSelect(String name) {
        if (((Item)this.activity.typeItems.get(name)).getId().equals("1")) {
            this.activity.sourceType = "app";
        } else {
            this.activity.sourceType = "all";
        }

        this.activity.typeName = name;
        this.activity.refresh();
    }
}
