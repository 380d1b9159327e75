/*
 * Receives a RecommendVod result and appends a VOD collection to the holder's content container
 * when the result has entries and the fragment is still available. Each ● in the section title is
 * replaced with the latest VR title; for example, "● picks" with "Ocean" becomes "Ocean picks".
 */
package tl.android.mod.ui;

import tl.android.mod.model.RecommendVod;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;

class Category2Fragment$UiInfoAdapter$UiViewHolder$12 implements OnNextListener<RecommendVod> {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;
    public final String latestVrTitle;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$12(final Category2Fragment.UiInfoAdapter.UiViewHolder holder, final UIInfo uiInfo, final String latestVrTitle) {
        this.holder = holder;
        this.uiInfo = uiInfo;
        this.latestVrTitle = latestVrTitle;
    }

    @Override
    public final void onNext(final RecommendVod recommendVod) {
        try {
            if (recommendVod.getRecommendVod().size() > 0 && Availability.isAvailable(this.holder.adapter.fragment)) {
                final String title = this.uiInfo.getTitle();
                // Passes 20 and false to addVodCollection, along with a listener that logs each
                // card tap.
                ElementBuilder.addVodCollection(this.holder.adapter.fragment.getContext(), this.holder.mContentContainer, title.replace("●", this.latestVrTitle), recommendVod.getRecommendVod(), 20, false, new Category2Fragment$UiInfoAdapter$UiViewHolder$12$1(this));
            }
        }
        catch (Exception ex) {
            // Exceptions, such as a null list from getRecommendVod, are printed instead of
            // propagated.
            ex.printStackTrace();
        }
    }
}
