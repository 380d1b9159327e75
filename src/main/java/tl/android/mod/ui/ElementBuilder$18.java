/*
 * Scroll listener bound to one LinearLayoutManager. Each scroll runs the base handler, then reads
 * the child count, total item count and first visible position into locals, with no further
 * effect.
 */
package tl.android.mod.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ElementBuilder$18 extends RecyclerView.OnScrollListener {
  public final LinearLayoutManager layoutManager;

  public ElementBuilder$18(LinearLayoutManager manager) {
    layoutManager = manager;
  }

  @Override
  public final void onScrolled(RecyclerView rv, int dx, int dy) {
    super.onScrolled(rv, dx, dy);
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
  }
}
