/*
 * Binds the views of an inflated layout to a type19getmore_Category2Fragment and later clears
 * them. The constructor looks up each required view by id, stores it in the fragment's fields, and
 * gives the three filter tabs debounced listeners that call applyFilter. It keeps its own
 * references to those tabs. unbind is meant to run once after construction: it nulls the
 * fragment's fields, detaches the listeners, and throws on a second call.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class type19getmore_Category2Fragment_ViewBinding implements Unbinder {
   public type19getmore_Category2Fragment target;
   /**
    * Held here as well as in the fragment, so unbind can still reach the tabs and detach their
    * listeners.
    */
   public View latestTab;
   public View popularTab;
   public View scoreTab;

   @UiThread
   public type19getmore_Category2Fragment_ViewBinding(final type19getmore_Category2Fragment target, View source) {
      this.target = target;
      // Each required lookup throws if source lacks the id, and each cast throws if the view has
      // another class, so a layout missing any of these views fails here rather than at first use.
      target.mTabsContainer = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabsContainer'", LinearLayout.class);
      target.mSubTabsContainer = Utils.castView(Utils.findRequiredView(source, R.id.sub_tabs, "field 'mSubTabsContainer'"), R.id.sub_tabs, "field 'mSubTabsContainer'", LinearLayout.class);
      target.mFilterTabsContainer = Utils.castView(Utils.findRequiredView(source, R.id.filter_tabs, "field 'mFilterTabsContainer'"), R.id.filter_tabs, "field 'mFilterTabsContainer'", LinearLayout.class);
      // The same view fills the mFilterTabLatest field and gets the listener that calls
      // applyFilter, which is why both names appear in the description used for the error message.
      View tabView = Utils.findRequiredView(source, R.id.tab_latest, "field 'mFilterTabLatest' and method 'applyFilter'");
      target.mFilterTabLatest = tabView;
      this.latestTab = tabView;
      tabView.setOnClickListener(new type19getmore_Category2Fragment_ViewBinding$1(target));
      tabView = Utils.findRequiredView(source, R.id.tab_popular, "field 'mFilterTabPopular' and method 'applyFilter'");
      target.mFilterTabPopular = tabView;
      this.popularTab = tabView;
      tabView.setOnClickListener(new type19getmore_Category2Fragment_ViewBinding$2(target));
      tabView = Utils.findRequiredView(source, R.id.tab_score, "field 'mFilterTabScore' and method 'applyFilter'");
      target.mFilterTabScore = tabView;
      this.scoreTab = tabView;
      tabView.setOnClickListener(new type19getmore_Category2Fragment_ViewBinding$3(target));
      target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'mRecyclerView'"), R.id.scrollview, "field 'mRecyclerView'", RecyclerView.class);
      target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
      // The three tabs are looked up again to build mFilterTabs in the order latest, popular,
      // score. Required lookups either return a view or throw, so arrayFilteringNull has no nulls
      // to drop and the array always holds three views.
      target.mFilterTabs = Utils.arrayFilteringNull(new View[]{Utils.findRequiredView(source, R.id.tab_latest, "field 'mFilterTabs'"), Utils.findRequiredView(source, R.id.tab_popular, "field 'mFilterTabs'"), Utils.findRequiredView(source, R.id.tab_score, "field 'mFilterTabs'")});
   }

   @Override
   public final void unbind() {
      type19getmore_Category2Fragment target = this.target;
      if (target != null) {
         // Clearing target before the other fields sends any later unbind call to the else branch.
         this.target = null;
         target.mTabsContainer = null;
         target.mSubTabsContainer = null;
         target.mFilterTabsContainer = null;
         target.mFilterTabLatest = null;
         target.mFilterTabPopular = null;
         target.mFilterTabScore = null;
         target.mRecyclerView = null;
         target.mProgressView = null;
         target.mFilterTabs = null;
         // Detaching the listeners means the tab views no longer hold the fragment through the
         // listener objects after unbind.
         this.latestTab.setOnClickListener(null);
         this.latestTab = null;
         this.popularTab.setOnClickListener(null);
         this.popularTab = null;
         this.scoreTab.setOnClickListener(null);
         this.scoreTab = null;
      } else {
         // A second unbind reaches this branch because the first call already set target to null.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
