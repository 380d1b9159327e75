/*
 * Passes each click that DebouncingOnClickListener lets through to the activity's selectTrack(),
 * handing over the clicked view. The activity reference is fixed when the listener is constructed.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelDetailDualActivity_ViewBinding$6 extends DebouncingOnClickListener {
  public final ChannelDetailDualActivity activity;

  public ChannelDetailDualActivity_ViewBinding$6(ChannelDetailDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.selectTrack(view);
  }
}
