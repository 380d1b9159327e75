/*
 * Click handler for one episode group tab: it marks the tab selected, then rebuilds the episode
 * grid for that group with one inflated item per Content, in rows of five. Every item gets a
 * PlayerActivity$31 listener sharing one episodeViews array, so a click can clear all items'
 * selection before marking its own. The item for the content now playing starts selected if it is
 * in the group.
 */
package tl.android.mod.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import tl.android.mod.R;
import tl.android.mod.model.Content;
import tl.android.mod.util.Utils;

final class PlayerActivity$30 implements View.OnClickListener {
    public final PlayerActivity activity;
    public final TextView[] tabViews;
    public final TextView tabView;
    /**
     * Full episode list; groupIndex picks which 20-item chunk this tab shows.
     */
    public final List contents;
    public final int groupIndex;

    public PlayerActivity$30(PlayerActivity activity, TextView[] tabViews, TextView tabView, List contents, int position, int groupIndex) {
        this.activity = activity;
        this.tabViews = tabViews;
        this.tabView = tabView;
        this.contents = contents;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View v) {
        for (TextView tab : tabViews) {
            tab.setSelected(false);
        }
        tabView.setSelected(true);
        Objects.toString(tabView.getText());

        // Chunk groupIndex of Utils.partition(contents, 20); groupIndex must be within the number
        // of chunks, or the array access throws.
        List<Content> partition = Utils.partition(contents, 20)[groupIndex];

        // Clears the previous group's rows before the new ones are added.
        activity.mEpisodeContentContainerView.removeAllViews();
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLp.setMargins(Utils.dpToPx(activity.self, 20), 0, Utils.dpToPx(activity.self, 20), Utils.dpToPx(activity.self, 20));

        final int itemsPerRow = 5;
        final View[] episodeViews = new View[partition.size()];
        // Ceiling division: 17 items give 3 full rows plus 1 row for the remainder of 2, so 4
        // rows.
        int rows = partition.size() / itemsPerRow + (partition.size() % itemsPerRow > 0 ? 1 : 0);
        // One params object is shared by every item: 50dp wide, 30dp left margin, vertically
        // centered.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dpToPx(activity.self, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Utils.dpToPx(activity.self, 30);
        lp.gravity = Gravity.CENTER_VERTICAL;
        for (int row = 0; row < rows; row++) {
            LinearLayout buttonLayout = new LinearLayout(activity.self);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < itemsPerRow; col++) {
                int index = row * itemsPerRow + col;
                // The last row may be short, so columns past the end are skipped.
                if (index < partition.size()) {
                    View view = LayoutInflater.from(activity.self).inflate(R.layout.list_item_episode2, null);
                    view.setMinimumHeight(Utils.dpToPx(activity.self, 30));
                    TextView titleView = view.findViewById(R.id.title_text);
                    buttonLayout.addView(view, lp);
                    // Stores the title TextView rather than the whole item, so selection state is
                    // set on the title.
                    episodeViews[index] = titleView;

                    view.setVisibility(View.VISIBLE);
                    final Content content = partition.get(index);
                    titleView.setText(content.getMetadataTitle());
                    view.setOnClickListener(new PlayerActivity$31(activity, episodeViews, titleView, content));
                }
            }
            activity.mEpisodeContentContainerView.addView(buttonLayout, containerLp);
        }
        // Linear search for the playing content's ID. With 7 items and a match at index 2,
        // position is 2; with no match it ends at partition.size(), equal to episodeViews.length,
        // and nothing is selected.
        if (null != activity.mContent) {
            int position = 0;
            for (Content element : partition) {
                if (!element.getContentId().equals(activity.mContent.getContentId())) {
                    position++;
                } else {
                    break;
                }
            }
            if (position < episodeViews.length)
                episodeViews[position].setSelected(true);
        }
    }
}
