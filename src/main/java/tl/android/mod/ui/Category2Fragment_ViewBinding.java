/*
 * Wires the fragment's view fields to views found by id inside the given root view, and clears
 * them again. The constructor stores the fragment as target, assigns each field, and gives three
 * filter tabs a debouncing click listener that calls the fragment's applyFilter with the clicked
 * view. The tab views are also kept in this object so that unbind can detach those listeners after
 * the fragment's fields are nulled. unbind may be called at most once per binding.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class Category2Fragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; set to null by unbind, which is how a second unbind is detected.
     */
    public Category2Fragment target;

    /**
     * Kept apart from the fragment fields so that unbind can still reach these views to remove
     * their click listeners after nulling the fragment.
     */
    public View latestTabView;
    public View popularTabView;
    public View scoreTabView;

    @UiThread
    public Category2Fragment_ViewBinding(final Category2Fragment categoryFragment, final View view) {
        target = categoryFragment;

        // Each required lookup throws if the id is missing from the view; the quoted text names
        // the field in that error message.
        categoryFragment.mTabsContainer = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'mTabsContainer'", LinearLayout.class);
        categoryFragment.tv_empty = Utils.castView(Utils.findRequiredView(view, R.id.tv_empty, "field 'tv_empty'"), R.id.tv_empty, "field 'tv_empty'", TextView.class);
        categoryFragment.mSubTabsContainer = Utils.castView(Utils.findRequiredView(view, R.id.sub_tabs, "field 'mSubTabsContainer'"), R.id.sub_tabs, "field 'mSubTabsContainer'", LinearLayout.class);
        categoryFragment.mFilterTabsContainer = Utils.castView(Utils.findRequiredView(view, R.id.filter_tabs, "field 'mFilterTabsContainer'"), R.id.filter_tabs, "field 'mFilterTabsContainer'", LinearLayout.class);

        // The tab_latest view is bound to mFilterTabAppsupport and routed to applyFilter; the
        // debouncing listener drops clicks that follow too closely on another.
        View mFilterTabAppsupport = Utils.findRequiredView(view, R.id.tab_latest, "field 'mFilterTabAppsupport' and method 'applyFilter'");
        categoryFragment.mFilterTabAppsupport = mFilterTabAppsupport;
        latestTabView = mFilterTabAppsupport;
        mFilterTabAppsupport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clickedView) {
                categoryFragment.applyFilter(clickedView);
            }
        });

        View mFilterTabAll = Utils.findRequiredView(view, R.id.tab_popular, "field 'mFilterTabAll' and method 'applyFilter'");
        categoryFragment.mFilterTabAll = mFilterTabAll;
        popularTabView = mFilterTabAll;
        mFilterTabAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clickedView) {
                categoryFragment.applyFilter(clickedView);
            }
        });

        View mFilterTabScore = Utils.findRequiredView(view, R.id.tab_score, "field 'mFilterTabScore' and method 'applyFilter'");
        categoryFragment.mFilterTabScore = mFilterTabScore;
        scoreTabView = mFilterTabScore;
        mFilterTabScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clickedView) {
                categoryFragment.applyFilter(clickedView);
            }
        });

        categoryFragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.scrollview, "field 'mRecyclerView'"), R.id.scrollview, "field 'mRecyclerView'", RecyclerView.class);
        categoryFragment.mProgressView = Utils.findRequiredView(view, R.id.progress, "field 'mProgressView'");
        categoryFragment.mProgress2View = Utils.findRequiredView(view, R.id.progress2, "field 'mProgress2View'");
        // Looks the three tabs up again to build mFilterTabs in the order latest, popular, score;
        // null entries would be filtered out, but the required lookups throw before that could
        // happen.
        categoryFragment.mFilterTabs = Utils.arrayFilteringNull(Utils.findRequiredView(view, R.id.tab_latest, "field 'mFilterTabs'"), Utils.findRequiredView(view, R.id.tab_popular, "field 'mFilterTabs'"), Utils.findRequiredView(view, R.id.tab_score, "field 'mFilterTabs'"));
    }

    @Override
    public final void unbind() {
        final Category2Fragment categoryFragment = target;
        // A second call to unbind throws, because the first call cleared target.
        if (categoryFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        categoryFragment.mTabsContainer = null;
        categoryFragment.tv_empty = null;
        categoryFragment.mSubTabsContainer = null;
        categoryFragment.mFilterTabsContainer = null;
        categoryFragment.mFilterTabAppsupport = null;
        categoryFragment.mFilterTabAll = null;
        categoryFragment.mFilterTabScore = null;
        categoryFragment.mRecyclerView = null;
        categoryFragment.mProgressView = null;
        categoryFragment.mProgress2View = null;
        categoryFragment.mFilterTabs = null;
        // Listeners are removed through the stored views, so the tabs no longer call into the
        // fragment after unbinding.
        latestTabView.setOnClickListener(null);
        latestTabView = null;
        popularTabView.setOnClickListener(null);
        popularTabView = null;
        scoreTabView.setOnClickListener(null);
        scoreTabView = null;
    }
}
