/*
 * Forwards a click to the second listener of the shared array, passing null rather than the
 * clicked data. It does nothing when the array is null, shorter than two, or its second slot is
 * null.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

class ElementBuilder$14 implements ElementBuilder.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener[] listeners;

  public ElementBuilder$14(ElementBuilder.OnItemClickListener[] listeners) {
    this.listeners = listeners;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    if (listeners != null && listeners.length > 1 && listeners[1] != null) listeners[1].onItemClick(null);
  }
}
