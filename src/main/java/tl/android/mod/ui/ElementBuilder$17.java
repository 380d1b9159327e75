/*
 * Ignores the clicked data and calls the single wrapped listener with null. A null listener makes
 * the click a no-op.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

class ElementBuilder$17 implements ElementBuilder.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener listener;

  public ElementBuilder$17(ElementBuilder.OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    if (listener != null) listener.onItemClick(null);
  }
}
