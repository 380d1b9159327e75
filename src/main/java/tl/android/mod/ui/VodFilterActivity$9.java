/*
 * Handles a click on a sub-type tab. The matching subTypeItems entry supplies typeId, the type
 * value loadVods sends, and the text becomes the summary's sub-type name before a reload is
 * scheduled.
 */
package tl.android.mod.ui;

import tl.android.mod.model.Item;

class VodFilterActivity$9 implements VodFilterActivity.OnItemClickListener {
    public VodFilterActivity$9(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onSelect(String name) {
        this.activity.typeId = ((Item)this.activity.subTypeItems.get(name)).getId();
        this.activity.subTypeName = name;
        this.activity.refresh();
    }
}
