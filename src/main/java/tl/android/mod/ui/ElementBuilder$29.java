/*
 * Forwards only Product data to the first listener of the shared array; anything else, including
 * null, is dropped. The caller must supply an array whose first slot holds a listener.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

import tl.android.mod.model.Product;

class ElementBuilder$29 implements ItemAdapter.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener[] listeners;

  public ElementBuilder$29(ElementBuilder.OnItemClickListener[] listeners) {
    this.listeners = listeners;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    if (data instanceof Product) listeners[0].onItemClick(data);
  }
}
