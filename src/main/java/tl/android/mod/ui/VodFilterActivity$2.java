/*
 * Tapping the filter summary text undoes the collapse done by VodFilterActivity$3: the summary is
 * hidden and the category and option tab rows are shown again.
 */
package tl.android.mod.ui;

import android.view.View;

class VodFilterActivity$2 implements View.OnClickListener {
    public VodFilterActivity$2(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.mFilterResultTextView.setVisibility(View.GONE);
        this.activity.mCategoryContainer.setVisibility(View.VISIBLE);
        this.activity.mTabsContainer.setVisibility(View.VISIBLE);
    }
}
