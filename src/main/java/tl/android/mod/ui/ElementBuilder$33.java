/*
 * View click handler that passes a fixed list to an OnNextListener's onNext. The call is skipped
 * when the listener is null, and the clicked view is ignored.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.List;

import tl.android.mod.util.OnNextListener;

class ElementBuilder$33 implements View.OnClickListener {
  public final OnNextListener listener;
  public final List items;

  public ElementBuilder$33(OnNextListener listener, List items) {
    this.listener = listener;
    this.items = items;
  }

  @Override
  public final void onClick(View v) {
    if (listener != null) listener.onNext(items);
  }
}
