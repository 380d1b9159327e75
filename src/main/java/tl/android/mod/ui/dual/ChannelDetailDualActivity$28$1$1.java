/*
 * Click listener for items in the list built from the favorite EPG. A click on an Element makes it
 * the activity's current element, refreshes the title and reloads content, while other Parcelable
 * items are ignored. It reaches the activity through its enclosing listener and task.
 */
package tl.android.mod.ui.dual;

import android.os.Parcelable;

import tl.android.mod.model.Element;
import tl.android.mod.ui.ElementBuilder;

class ChannelDetailDualActivity$28$1$1 implements ElementBuilder.OnItemClickListener {

    public final ChannelDetailDualActivity$28$1 outerListener;

    public ChannelDetailDualActivity$28$1$1(ChannelDetailDualActivity$28$1 outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            outerListener.outerTask.activity.mElement = element;
            outerListener.outerTask.activity.refreshTitle();

            outerListener.outerTask.activity.loadContent();
        }
    }
}
