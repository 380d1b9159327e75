/*
 * Adapts a view click to an item listener: the View is ignored, and the wrapped listener, if
 * non-null, receives null data.
 */
package tl.android.mod.ui;

import android.view.View;

class ElementBuilder$2 implements View.OnClickListener {
  public final ElementBuilder.OnItemClickListener listener;

  public ElementBuilder$2(ElementBuilder.OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    if (listener != null) listener.onItemClick(null);
  }
}
