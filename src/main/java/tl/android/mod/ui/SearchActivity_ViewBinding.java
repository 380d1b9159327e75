/*
 * Looks up each view of SearchActivity's layout by id under source and assigns it to the matching
 * field of the activity. It also wires the three sorting tabs to the activity's sorting method.
 * All lookups happen in the constructor, so the fields are ready once it returns, and every id has
 * to be present under source. unbind only clears this binding's own reference to the activity.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import tl.android.mod.R;

/**
 * Butterknife binding for SearchActivity: the fields of its @BindView/@BindViews and the
 * @OnClick sorting listener on the three sorting tabs.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException naming the field when the id is missing under
    // source, so a layout without one of these views fails here rather than later.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mSearchResultContainerView = Utils.findRequiredView(source, R.id.search_result_container, "field 'mSearchResultContainerView'");
    // The AsType variant also casts the view to the given class, so a view of another type fails
    // here with a message naming the field.
    target.mRecordFlexbox = Utils.findRequiredViewAsType(source, R.id.record_flexbox, "field 'mRecordFlexbox'", FlexboxLayout.class);
    target.mSearchFlexbox = Utils.findRequiredViewAsType(source, R.id.search_flexbox, "field 'mSearchFlexbox'", FlexboxLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageView.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'mBtnClear'", ImageView.class);
    target.mKeywordRecyclerView = Utils.findRequiredViewAsType(source, R.id.keyword_recycler_view, "field 'mKeywordRecyclerView'", RecyclerView.class);
    target.mSearchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mSearchResultRecyclerView'", RecyclerView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", TextView.class);
    target.mBtnClearRecord = Utils.findRequiredViewAsType(source, R.id.btn_clear_record, "field 'mBtnClearRecord'", TextView.class);
    target.mSearchRecordContainerView = Utils.findRequiredView(source, R.id.search_record_container, "field 'mSearchRecordContainerView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTabsContainer = Utils.findRequiredViewAsType(source, R.id.tabs_container, "field 'mTabsContainer'", LinearLayout.class);
    target.mSortingTabsContainer = Utils.findRequiredView(source, R.id.sorting_tabs_container, "field 'mSortingTabsContainer'");
    target.mSortingTabLatest = Utils.findRequiredView(source, R.id.tab_latest, "field 'mSortingTabLatest'");
    target.mSortingTabPopular = Utils.findRequiredView(source, R.id.tab_popular, "field 'mSortingTabPopular'");
    target.mSortingTabScore = Utils.findRequiredView(source, R.id.tab_score, "field 'mSortingTabScore'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
    target.searchResultCount = Utils.findRequiredViewAsType(source, R.id.search_result_count, "field 'searchResultCount'", TextView.class);
    target.subtabs = Utils.findRequiredViewAsType(source, R.id.subtabs, "field 'subtabs'", HorizontalScrollView.class);
    // The three tabs were found as required views, so none is null, and the array holds all three
    // in the order latest, popular, score.
    target.mSortingTabs = Utils.arrayFilteringNull(target.mSortingTabLatest, target.mSortingTabPopular, target.mSortingTabScore);
    for (View tab : target.mSortingTabs) {
      // Each click calls sorting with the tapped tab view. The method reference is bound to target
      // at this point, so unbind leaves these listeners attached.
      tab.setOnClickListener(target::sorting);
    }
  }

  @Override
  public final void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
