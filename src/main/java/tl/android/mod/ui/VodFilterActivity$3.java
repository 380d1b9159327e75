/*
 * Collapses the filter tab rows into the one-line summary after the user scrolls the results
 * downward. onScrolled only records that a downward scroll happened. onScrollStateChanged acts on
 * it once scrolling stops, then resets the flag so there is one collapse per gesture.
 */
package tl.android.mod.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class VodFilterActivity$3 extends RecyclerView.OnScrollListener {
    public VodFilterActivity$3(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only when the list has come to rest.
        if (newState == 0 && this.activity.scrolled) {
            this.activity.mCategoryContainer.setVisibility(View.GONE);
            this.activity.mTabsContainer.setVisibility(View.GONE);
            this.activity.mFilterResultTextView.setVisibility(View.VISIBLE);
            this.activity.scrolled = false;
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            this.activity.scrolled = true;
        }

    }
}
