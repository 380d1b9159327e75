/*
 * Episode-title click: clears selection on every title in the shared array, selects this one,
 * hides the episode panel and plays the captured content with true.
 */
package tl.android.mod.ui.dual;

import android.view.View;
import android.widget.TextView;

import tl.android.mod.model.Content;

class PlayerDualActivity$50 implements View.OnClickListener {
	public PlayerDualActivity$50(PlayerDualActivity arg1, View[] arg2,
			TextView arg3, Content arg4) {
		activity = arg1;
		episodeViews = arg2;
		titleView = arg3;
		content = arg4;
	}
   public final PlayerDualActivity activity;
	
	public final View[] episodeViews;
	public final TextView titleView;
	public final Content content;
	 
   @Override
   public void onClick(View v) {
	   for (View view2 : episodeViews) {
		view2.setSelected(false);
	}
	   titleView.setSelected(true);
		activity.hideEpisode();
		activity.playContent(content, true);
   }
}
