/*
 * Rebuilds the episode grid when one group tab is clicked. It deselects every tab, hides the views
 * in hiddenViews, selects the clicked tab and shows infoView. It then empties
 * mContentEpisodeContainerView and fills it with rows of square episode cells for the contents of
 * the chosen group. Each filled cell shows its title, a free tag, a watch progress bar taken from
 * the activity's tabMap bookmarks, and a play button when playingRecordMap names it as the last
 * played volume. Every filled cell gets a PlayerDualActivity$29 listener that shares two arrays,
 * so a click in one cell can clear the state of all the others.
 */
package tl.android.mod.ui.dual;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.Bookmark;
import tl.android.mod.model.Content;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.util.Utils;

class PlayerDualActivity$28 implements View.OnClickListener {
    /**
     * Which group of the partitioned contents this tab stands for; it is the array index into the
     * result of Utils.partition.
     */
    public final int groupIndex;
    public final TextView[] tabViews;
    public final PlayerDualActivity playerActivity;
    public final List contents;
    public final boolean isSeries;
    public final String keyword;
    public final TextView selectedTab;
    public final TextView[] hiddenViews;
    public final TextView infoView;

    public PlayerDualActivity$28(PlayerDualActivity playerActivity, TextView[] tabViews, TextView[] hiddenViews, TextView selectedTab, TextView infoView, List contents, boolean isSeries, String keyword, int groupIndex) {
        this.playerActivity = playerActivity;
        this.tabViews = tabViews;
        this.hiddenViews = hiddenViews;
        this.selectedTab = selectedTab;
        this.infoView = infoView;
        this.contents = contents;
        this.isSeries = isSeries;
        this.keyword = keyword;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onClick(View v) {
        // Clear the selected state of every tab first, so that only selectedTab is selected
        // afterwards.
        TextView[] textViewArr = this.tabViews;
        int length = textViewArr.length;
        int i = 0;
        while (i < length) {
            textViewArr[i].setSelected(false);
            i++;
        }
        // Hide (GONE) each view in hiddenViews; infoView is then made VISIBLE in their place.
        textViewArr = this.hiddenViews;
        length = textViewArr.length;
        for (i = 0; i < length; i++) {
            textViewArr[i].setVisibility(8);
        }
        this.selectedTab.setSelected(true);
        this.infoView.setVisibility(0);
        // Pick the groupIndex-th list out of the contents split with a size of 20. This runs
        // before the try blocks, so an exception here is not caught by them.
        List currentContents = Utils.partition(this.contents, 20)[this.groupIndex];
        try {
            // Old cells are removed before new rows are added, so the container only holds the
            // current group's grid.
            this.playerActivity.mContentEpisodeContainerView.removeAllViews();
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            try {
                rowLayoutParams.topMargin = Utils.dpToPx(this.playerActivity.activity, 10);
                rowLayoutParams.rightMargin = Utils.dpToPx(this.playerActivity.activity, 10);
                Utils.getScreenSize(this.playerActivity.activity);
                int np = currentContents.size();
                // Cells per row are 10 in landscape and 5 in portrait. The row count then follows
                // as 20 / npr, which is 2 or 4 rows, so the grid always has 20 cells.
                int npr = Utils.isLandscape(this.playerActivity.activity) ? 10 : 5;
                int nr = 20 / npr;
                DisplayMetrics metrics = new DisplayMetrics();
                this.playerActivity.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Square cells: screen width minus the margins, split evenly over the cells of a row
                int width1 = (metrics.widthPixels - (Utils.dpToPx(this.playerActivity.activity, 10) * (npr + 1))) / npr;
                // Example: widthPixels 1080 with 10 dp = 30 px and npr 5 gives (1080 - 30 * 6) / 5
                // = 180 px per side. There are six margins because each cell has a left margin and
                // the row has a right margin.
                LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(width1, width1);
                cellLayoutParams.leftMargin = Utils.dpToPx(this.playerActivity.activity, 10);
                // Indexed by cell position 0 to 19 and filled as the cells are made. The same
                // arrays go to every cell's listener, which reads them only on a later click, when
                // all 20 slots are set.
                View[] episodeViews = new View[20];
                View[] episodeButtons = new View[20];
                int r = 0;
                while (true) {
                    // This is the normal end of the method: after nr rows are added, it returns
                    // from inside the try.
                    if (r >= nr) {
                        return;
                    }
                    LinearLayout rowLayout = new LinearLayout(this.playerActivity.activity);
                    rowLayout.setOrientation(0);
                    int c = 0;
                    while (true) {
                        if (c >= npr) {
                            // A row is added to the container once its npr cells are in it; the
                            // row margins give 10 dp above and to the right.
                            this.playerActivity.mContentEpisodeContainerView.addView(rowLayout, rowLayoutParams);
                            r++;
                            break;
                        } else {
                            // Row-major index: with npr 5, row 2 column 3 is 2 * 5 + 3 = 13.
                            int index = (r * npr) + c;
                            View container = LayoutInflater.from(this.playerActivity.activity).inflate(R.layout.list_item_episode, null);
                            ImageView thumbnail = (ImageView) container.findViewById(R.id.btn_play);
                            ImageView freeTag = (ImageView) container.findViewById(R.id.free_tag);
                            TextView textView = (TextView) container.findViewById(R.id.title_text);
                            ProgressBar progress = (ProgressBar) container.findViewById(R.id.progress);
                            rowLayout.addView(container, cellLayoutParams);
                            episodeViews[index] = container;
                            episodeButtons[index] = thumbnail;
                            // Cells past the group's size stay in the row with the layout's
                            // default state, no text and no click listener, so the grid keeps its
                            // shape; for example, 7 items leave 13 spare cells.
                            if (index >= np) {
                                c++;
                            } else {
                                container.setVisibility(0);
                                Content content = (Content) currentContents.get(index);
                                textView.setText(content.getMetadataTitle());
                                // Both maps are keyed by content id; a missing key leaves the
                                // bookmark or the record null.
                                Bookmark bookmark = this.playerActivity.tabMap.containsKey(content.getContentId()) ? (Bookmark) this.playerActivity.tabMap.get(content.getContentId()) : null;
                                PlayingRecord record = this.playerActivity.playingRecordMap.containsKey(content.getContentId()) ? (PlayingRecord) this.playerActivity.playingRecordMap.get(content.getContentId()) : null;
                                // The free tag is VISIBLE only for free contents and GONE
                                // otherwise.
                                int i2 = content.isFree() ? 0 : 8;
                                freeTag.setVisibility(i2);
                                Object metadata = content.getMetadata();
                                long length2 = 0;
                                if (metadata != null && (metadata instanceof VodMetaData)) {
                                    length2 = ((VodMetaData) metadata).getLengthMillis();
                                }
                                int progress2 = 0;
                                // The percentage watched is computed only when a bookmark exists
                                // and the metadata gives a positive length. For example, position
                                // 600 of length 2400 gives 600 * 100 / 2400 = 25. With no
                                // bookmark, non-VodMetaData metadata or a zero length it stays 0.
                                if (!(bookmark == null || length2 <= 0)) {
                                    progress2 = Long.valueOf((bookmark.getPosition() * 100L) / length2).intValue();
                                }
                                int i3 = 0;
                                // A zero progress hides the bar and picks the new-episode text
                                // color; any positive value shows the bar and the watched color.
                                if (progress2 <= 0) {
                                    i3 = 8;
                                }
                                progress.setVisibility(i3);
                                progress.setProgress(progress2);
                                if (progress2 > 0) {
                                    textView.setTextColor(ContextCompat.getColor(this.playerActivity.activity, R.color.color_episode_old_text));
                                } else {
                                    textView.setTextColor(ContextCompat.getColor(this.playerActivity.activity, R.color.color_episode_new_text));
                                }
                                // This is 1 when the playing record's display volume equals this
                                // content's title, else 0. Only a matching cell shows its play
                                // button and starts out selected.
                                i = (record == null || TextUtils.isEmpty(record.getDisplayVolume()) || !record.getDisplayVolume().equals(content.getMetadataTitle())) ? 0 : 1;
                                thumbnail.setVisibility(i != 0 ? 0 : 8);
                                if (i != 0) {
                                    // In trial mode a match only marks the cell; the activity's
                                    // content and the info panel are left alone.
                                    if (!this.playerActivity.isTrial) {
                                        this.playerActivity.content = content;
                                    }
                                    if (!this.playerActivity.isTrial) {
                                        this.playerActivity.bindVodInfo(this.isSeries, currentContents.size(), this.keyword, content, false);
                                    }
                                    container.setSelected(true);
                                }
                                // The listener gets the shared arrays and this group's list, so
                                // PlayerDualActivity$29 can clear every cell and pass the group
                                // size to bindVodInfo.
                                container.setOnClickListener(new PlayerDualActivity$29(this.playerActivity, content, episodeViews, episodeButtons, container, thumbnail, this.isSeries, currentContents, this.keyword));
                                c++;
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                // Any failure while building stops the loop and leaves the rows added so far in
                // the container.
                e2.printStackTrace();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
