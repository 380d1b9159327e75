/*
 * Binds the VOD filter screen's views to fields of a VodFilterActivity. The constructor finds each
 * required view by ID in the source view, casts it where the field has a narrower type, and stores
 * it on the target. No click listeners are bound. unbind nulls the target and all eight fields and
 * throws if it is called a second time.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class VodFilterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-cleared flag.
   */
  public VodFilterActivity target;
  
  @UiThread
  public VodFilterActivity_ViewBinding(VodFilterActivity target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
    target.mCategoryContainer = Utils.castView(Utils.findRequiredView(source, R.id.category_container, "field 'mCategoryContainer'"), R.id.category_container, "field 'mCategoryContainer'", LinearLayout.class);
    target.mTabsContainer = Utils.castView(Utils.findRequiredView(source, R.id.tabs_container, "field 'mTabsContainer'"), R.id.tabs_container, "field 'mTabsContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The empty view uses the platform android.R.id.empty ID rather than an app ID and is stored
    // as a plain View.
    target.mEmptyTextView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyTextView'");
    target.mFilterResultTextView = Utils.castView(Utils.findRequiredView(source, R.id.filter_result_text, "field 'mFilterResultTextView'"), R.id.filter_result_text, "field 'mFilterResultTextView'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
  }
  
  @Override
  public final void unbind() {
    VodFilterActivity vodFilterActivity = this.target;
    if (vodFilterActivity != null) {
      // Clearing target before the fields means a repeated call finds null and reaches the
      // exception below.
      this.target = null;
      vodFilterActivity.mToolbar = null;
      vodFilterActivity.mTitleTextView = null;
      vodFilterActivity.mCategoryContainer = null;
      vodFilterActivity.mTabsContainer = null;
      vodFilterActivity.mRecyclerView = null;
      vodFilterActivity.mEmptyTextView = null;
      vodFilterActivity.mFilterResultTextView = null;
      vodFilterActivity.mProgressView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
