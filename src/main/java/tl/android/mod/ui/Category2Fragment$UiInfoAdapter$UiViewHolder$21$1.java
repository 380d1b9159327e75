/*
 * Element click listener made once per layout by the multi-entry builder; it holds only a
 * reference back to that builder callback.
 */
package tl.android.mod.ui;

class Category2Fragment$UiInfoAdapter$UiViewHolder$21$1 implements ElementBuilder.OnItemClickListener_Element {
    public final Category2Fragment$UiInfoAdapter$UiViewHolder$21 callback;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$21$1(Category2Fragment$UiInfoAdapter$UiViewHolder$21 uiinfoadapter$uiviewholder$21) {
        callback = uiinfoadapter$uiviewholder$21;
    }
}
