/*
 * Episode-tab click: selects the clicked tab, takes one page of items, and rebuilds the episode
 * container as rows of five titles. Each title gets a PlayerDualActivity$50 listener sharing one
 * views array. The title of the currently playing content starts selected.
 */
package tl.android.mod.ui.dual;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.Content;
import tl.android.mod.util.Utils;

class PlayerDualActivity$49 implements View.OnClickListener {
	public PlayerDualActivity$49(PlayerDualActivity arg1, TextView[] arg2,
			TextView arg3, List<Content> arg4, int arg5, int arg6) {
		activity = arg1;
		
		tabViews = arg2;
		tabView = arg3;
		items = arg4;
		// arg5 is not stored; the page index comes from arg6.
		page = arg6;
	}
    public final PlayerDualActivity activity;
	
	public final TextView[] tabViews;
	public final TextView tabView;
	public final List<Content> items;
	public final int page;
	 
   @Override
   public void onClick(View v) {
	   for (TextView textView : tabViews) {
		textView.setSelected(false);
	}
	   tabView.setSelected(true);
	   // page indexes the array Utils.partition returns for size 20, so it must lie within that
	   // array's bounds.
	   List<Content> episodes = Utils.partition(items, 20)[page];
	   activity.mEpisodeContentContainerView.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(Utils.dpToPx(activity.mActivity, 20), 0, Utils.dpToPx(activity.mActivity, 20), Utils.dpToPx(activity.mActivity, 20));
		int count = episodes.size();
		// Ceiling division: 12 episodes give 12/5 = 2 plus 1 for the remainder, so 3 rows.
		int rows = count / 5 + (count % 5 > 0 ? 1 : 0);
		int columns = 5;
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(Utils.dpToPx(activity.mActivity, 50), LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.leftMargin = Utils.dpToPx(activity.mActivity, 30);
		itemParams.gravity = Gravity.CENTER_VERTICAL;
		// Title views by episode index, shared with every episode listener so a click can clear
		// the other titles' selection.
		final View[] views = new View[count];
		
		for (int i = 0; i < rows; i++) {
			LinearLayout linearLayout = new LinearLayout(activity.mActivity);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);

			for (int j = 0; j < columns; j++) {
				final int episode = i * columns + j;
				// Stops the last row early: with 12 episodes, row 2 holds only indexes 10 and 11.
				if( episode < count) {
					View childView = LayoutInflater.from(activity.mActivity).inflate(R.layout.list_item_episode2, null);
					childView.setMinimumHeight(Utils.dpToPx(activity.mActivity, 30));
					final TextView mtv_episode = (TextView) childView.findViewById(R.id.title_text);
		            linearLayout.addView(childView, itemParams);
		            views[episode] = mtv_episode;
		            childView.setVisibility(View.VISIBLE);
		            
		            final Content content = episodes.get(episode);
		            mtv_episode.setText(content.getMetadataTitle());
					childView.setOnClickListener(new PlayerDualActivity$50(activity, views, mtv_episode, content));
				}
			}
			activity.mEpisodeContentContainerView.addView(linearLayout, params);
		}
		
		if (activity.content != null) {
			int position = 0;
			// Finds the playing content by id; if none matches, position ends equal to count and
			// nothing is selected.
			for (Iterator<Content> iterator = episodes.iterator(); iterator.hasNext();) {
				Content video = (Content) iterator.next();
				if (video.getContentId().equals(activity.content.getContentId())) {
					break;
				}
				position++;
			}
			if (position < count) {
				views[position].setSelected(true);
			}
		}
   }
}
