/*
 * Passes each click that DebouncingOnClickListener lets through to the activity's
 * selectLanguage(), handing over the clicked view. The activity reference is fixed when the
 * listener is constructed.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelDetailDualActivity_ViewBinding$17 extends DebouncingOnClickListener {
  public final ChannelDetailDualActivity activity;

  public ChannelDetailDualActivity_ViewBinding$17(ChannelDetailDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.selectLanguage(view);
  }
}
