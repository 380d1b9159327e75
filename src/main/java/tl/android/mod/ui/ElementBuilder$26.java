/*
 * Forwards the clicked data unchanged to the first listener in the shared array. Nothing happens
 * when the array or its first slot is null.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import java.util.Objects;

class ElementBuilder$26 implements ItemAdapter.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener[] listeners;

  public ElementBuilder$26(ElementBuilder.OnItemClickListener[] listeners) {
    this.listeners = listeners;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    Objects.toString(data);
    if (listeners != null && listeners[0] != null) listeners[0].onItemClick(data);
  }
}
