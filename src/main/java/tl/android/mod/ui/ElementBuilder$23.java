/*
 * Routes an adapter item click. If the first slot of the listener array is set, that listener
 * alone receives the data. Otherwise an Element is dispatched through ElementHandler using the
 * stored context.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.Objects;

import tl.android.mod.model.Element;

class ElementBuilder$23 implements ItemAdapter.OnItemClickListener {
  public final ElementBuilder.OnItemClickListener[] listeners;
  public final Context context;

  public ElementBuilder$23(ElementBuilder.OnItemClickListener[] listeners, Context context) {
    this.listeners = listeners;
    this.context = context;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    Objects.toString(data);
    // The return after forwarding means default dispatch never runs while a first listener is set.
    if (listeners != null && listeners[0] != null) {
      listeners[0].onItemClick(data);
      return;
    }
    if (data instanceof Element) {
      Element sel = (Element) data;
      ElementHandler.dispatchElement(context, sel);
    }
  }
}
