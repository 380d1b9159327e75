/*
 * Builds the favorite channel list from an EPG result. For each id in the comma-separated idList
 * it picks the matching element and marks it visible. It then adds the chosen elements to the
 * activity's scroll container with a click listener.
 */
package tl.android.mod.ui.dual;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.model.Element;
import tl.android.mod.model.EpgLite;
import tl.android.mod.ui.ElementBuilder;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$28$1 implements OnNextListener<EpgLite> {

    public final ChannelDetailDualActivity$28 outerTask;

    public final String idList;

    public ChannelDetailDualActivity$28$1(ChannelDetailDualActivity$28 outerTask, String idList) {
        this.outerTask = outerTask;
        this.idList = idList;
    }

    @Override
    public final void onNext(EpgLite epgLite) {
        String[] chIdTokens = idList.split(",");
        if (Availability.isAvailable(outerTask.activity.self) && epgLite.getUiInfo() != null &&
                epgLite.getUiInfo().getElements() != null && epgLite.getUiInfo().getElements().size() > 0) {
            List<Element> reserved = new ArrayList<>();
            // Keep the order of the requested ids
            for (int j = 0; j < chIdTokens.length; ++j) {
                for (Element element : epgLite.getUiInfo().getElements()) {
                    // Only the first element with a matching content pk is taken per id, and an id
                    // with no match adds nothing. So idList 7,3 over elements 3 and 7 yields 7,
                    // then 3.
                    if (chIdTokens[j].equals(element.getContentPk())) {
                        element.visibleFlag = true;
                        reserved.add(element);
                        break;
                    }
                }
            }
            ElementBuilder.addSimpleList(outerTask.activity.self, outerTask.activity.mScrollViewContainer, reserved, new ChannelDetailDualActivity$28$1$1(this));
        }
    }
}
