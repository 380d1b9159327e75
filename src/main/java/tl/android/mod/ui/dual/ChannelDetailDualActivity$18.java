/*
 * Click handler for one date tab. It records the tab's index in the activity, clears the selection
 * on both rows of tab views and hides every panel. It then marks its own two labels selected and
 * shows the content view. Finally it asks the activity to fetch records for its tabKey, using the
 * first content id it finds.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class ChannelDetailDualActivity$18 implements View.OnClickListener {

    public final ChannelDetailDualActivity activity;

    public final String selectedKey;
    public final String tabKey;
    public final int index;
    public final TextView[] firstTabViews;
    public final TextView[] secondTabViews;
    public final TextView[] panels;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView indicatorView;
    public final TextView contentView;

    public ChannelDetailDualActivity$18(ChannelDetailDualActivity activity, int index, TextView[] firstTabViews, TextView[] secondTabViews, TextView[] panels, String tabKey, TextView firstLabel, TextView secondLabel, TextView indicatorView, String selectedKey, TextView contentView) {
        this.activity = activity;
        this.index = index;
        this.firstTabViews = firstTabViews;
        this.secondTabViews = secondTabViews;
        this.panels = panels;
        this.tabKey = tabKey;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.indicatorView = indicatorView;
        this.selectedKey = selectedKey;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        activity.mDateIndex = index;
        for (TextView firstTabView : firstTabViews) {
            firstTabView.setSelected(false);
        }
        for (TextView secondTabView : secondTabViews) {
            secondTabView.setSelected(false);
        }
        for (TextView panel : panels) {
            panel.setVisibility(View.INVISIBLE);
        }
        firstLabel.setSelected(true);
        secondLabel.setSelected(true);
        // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the indicator shows only on the tab whose
        // key matches selectedKey.
        int vi = selectedKey.equals(tabKey) ? 0 : 4;
        indicatorView.setVisibility(vi);
        contentView.setVisibility(View.VISIBLE);
        // The id is taken in order from mElement, then mProduct, then mId. Each return stops the
        // later fallbacks, and if all three are empty nothing is fetched.
        if (activity.mElement != null && !TextUtils.isEmpty(activity.mElement.getContentPk())) {
            activity.fetchRecord(tabKey, activity.mElement.getContentPk());
            return;
        }
        if (activity.mProduct != null && !TextUtils.isEmpty(activity.mProduct.getContentPk())) {
            activity.fetchRecord(tabKey, activity.mProduct.getContentPk());
            return;
        }
        if (!TextUtils.isEmpty(activity.mId)) {
            activity.fetchRecord(tabKey, activity.mId);
        }
    }
}
