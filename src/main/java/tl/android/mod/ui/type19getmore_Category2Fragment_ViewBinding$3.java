/*
 * Debounced click listener that the view binding attaches to the tab_score view; each accepted
 * click passes the clicked view to the fragment's applyFilter.
 */
package tl.android.mod.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class type19getmore_Category2Fragment_ViewBinding$3 extends DebouncingOnClickListener {
   public final type19getmore_Category2Fragment target;

   public type19getmore_Category2Fragment_ViewBinding$3(type19getmore_Category2Fragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void doClick(View view) {
      this.target.applyFilter(view);
   }
}
