/*
 * Forwards each item click to the first listener in the captured array, if the array and that slot
 * are non-null, discarding the clicked item.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

class ElementBuilder$8
  implements ElementBuilder.OnItemClickListener
{
  public final ElementBuilder.OnItemClickListener[] onItemClickListeners;

  public ElementBuilder$8(ElementBuilder.OnItemClickListener[] onItemClickListeners) {
    this.onItemClickListeners = onItemClickListeners;
  }

  @Override
  public final void onItemClick(Parcelable parcelable)
  {
    ElementBuilder.OnItemClickListener[] listeners = this.onItemClickListeners;
    if (listeners != null) {
      ElementBuilder.OnItemClickListener localOnItemClickListener = listeners[0];
      if (localOnItemClickListener != null) {
        // The delegate receives null, not the parcelable passed to this method.
        localOnItemClickListener.onItemClick(null);
      }
    }
  }
}
