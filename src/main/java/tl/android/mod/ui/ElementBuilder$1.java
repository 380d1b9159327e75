/*
 * A no-op item listener: onItemClick ignores its argument and returns without any effect.
 */
package tl.android.mod.ui;

import android.os.Parcelable;

class ElementBuilder$1 implements ElementBuilder.OnItemClickListener {
  @Override
  public final void onItemClick(Parcelable data) {
  }

  public ElementBuilder$1() {
  }
}
