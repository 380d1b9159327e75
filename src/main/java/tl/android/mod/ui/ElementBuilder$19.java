/*
 * Calls the first listener in the shared array with null instead of the clicked data. The call is
 * skipped when the array or its first slot is null.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

class ElementBuilder$19 implements ElementBuilder.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener[] listeners;

  public ElementBuilder$19(ElementBuilder.OnItemClickListener[] listeners) {
    this.listeners = listeners;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    if (listeners != null && listeners[0] != null) listeners[0].onItemClick(null);
  }
}
