/*
 * Passes the clicked data unchanged to the second listener of the shared array. The call happens
 * only when the array exists, has at least two slots and that slot is non-null.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import java.util.Objects;

class ElementBuilder$24 implements ItemAdapter.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener[] listeners;

  public ElementBuilder$24(ElementBuilder.OnItemClickListener[] listeners) {
    this.listeners = listeners;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    Objects.toString(data);
    if (listeners != null && listeners.length > 1 && listeners[1] != null) listeners[1].onItemClick(data);
  }
}
