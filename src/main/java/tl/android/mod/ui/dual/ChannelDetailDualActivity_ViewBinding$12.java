/*
 * Passes each click that DebouncingOnClickListener lets through to the activity's
 * showSendChatMessageDialog(). The clicked view is ignored, and the activity is fixed when the
 * listener is constructed.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelDetailDualActivity_ViewBinding$12 extends DebouncingOnClickListener {
  public final ChannelDetailDualActivity activity;

  public ChannelDetailDualActivity_ViewBinding$12(ChannelDetailDualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showSendChatMessageDialog();
  }
}
