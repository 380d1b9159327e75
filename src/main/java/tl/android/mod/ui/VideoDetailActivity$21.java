/*
 * Click handler for one page tab of an episode list. It selects its tab, shows its paired view,
 * partitions the contents in groups of 20 and lays out page i as a grid in the activity's episode
 * container. Each cell shows the episode name, a free or updated tag, and a progress bar from the
 * activity's bookmarks. A play icon appears when the cell matches the content with the activity's
 * current content id, which also becomes selectedContent. Item clicks go to
 * VideoDetailActivity$22, which receives the shared cell and icon arrays.
 */
package tl.android.mod.ui;

import android.graphics.Point;
import android.text.TextUtils;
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
import tl.android.mod.model.VodMetaData;
import tl.android.mod.util.Utils;

class VideoDetailActivity$21 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    /**
     * All tabs in the strip are deselected before seasonTab is selected.
     */
    public final TextView[] tabs;
    /**
     * All views paired with the tabs are hidden, and then only viewPager_i is made visible.
     */
    public final TextView[] viewPager;
    public final TextView seasonTab;
    public final TextView viewPager_i;
    public final List contents;
    public final boolean ascendingOrder;
    public final String orderOption;
    /**
     * Index of this tab's page in the array returned by Utils.partition.
     */
    public final int i;

    public VideoDetailActivity$21(VideoDetailActivity videoDetailActivity, TextView[] textViewArr, TextView[] textViewArr2, TextView textView, TextView textView2, List list, boolean z, String str, int i) {
        this.activity = videoDetailActivity;
        this.tabs = textViewArr;
        this.viewPager = textViewArr2;
        this.seasonTab = textView;
        this.viewPager_i = textView2;
        this.contents = list;
        this.ascendingOrder = z;
        this.orderOption = str;
        this.i = i;
    }

    @Override
    public final void onClick(View v) {
        for (TextView textView : this.tabs) {
            textView.setSelected(false);
        }
        for (TextView textView2 : this.viewPager) {
            textView2.setVisibility(8);
        }
        this.seasonTab.setSelected(true);
        this.viewPager_i.setVisibility(0);
        // This runs before the try block, so an index i outside the returned array throws an
        // exception that is not caught here.
        List list = Utils.partition(this.contents, 20)[this.i];
        VideoDetailActivity activity = this.activity;
        // Lays out the selected page of episodes as a grid
        try {
            // Old rows are removed so that every click rebuilds the grid from scratch.
            activity.mEpisodeContainerView.removeAllViews();
            // -2 is WRAP_CONTENT, and rows are spaced 10 dp from the top and right.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
            VideoDetailActivity context = activity.context;
            rowParams.topMargin = Utils.dpToPx(context, 10);
            rowParams.rightMargin = Utils.dpToPx(context, 10);
            Point screenSize = Utils.getScreenSize(context);
            int size = list.size();
            // Tablets use 10 columns and phones use 5, which gives 2 or 4 rows, so every grid has
            // exactly 20 cells to match the page size.
            int columns = activity.getResources().getBoolean(R.bool.is_tablet) ? 10 : 5;
            int rows = 20 / columns;
            int itemSize;
            // The cell side is the shorter screen side minus columns+1 gaps of 10 dp, divided by
            // columns. For example, a 1080 px phone width with 10 dp at 30 px gives (1080 -
            // 6*30)/5 = 180 px.
            if (screenSize.x < screenSize.y) {
                itemSize = (screenSize.x - (columns + 1) * Utils.dpToPx(context, 10)) / columns;
            } else {
                itemSize = (screenSize.y - (columns + 1) * Utils.dpToPx(context, 10)) / columns;
            }
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            itemParams.leftMargin = Utils.dpToPx(context, 10);
            // Both arrays cover all 20 cells, including empty ones, and every item's click
            // listener shares them.
            View[] itemViews = new View[20];
            View[] playIcons = new View[20];
            for (int row = 0; row < rows; row++) {
                LinearLayout rowLayout = new LinearLayout(context);
                // Orientation 0 is horizontal, so the cells in a row sit side by side.
                rowLayout.setOrientation(0);
                for (int column = 0; column < columns; column++) {
                    int position = row * columns + column;
                    View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_episode, null);
                    ImageView playIcon = (ImageView) itemView.findViewById(R.id.btn_play);
                    ImageView freeTag = (ImageView) itemView.findViewById(R.id.free_tag);
                    TextView titleText = (TextView) itemView.findViewById(R.id.title_text);
                    ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
                    rowLayout.addView(itemView, itemParams);
                    itemViews[position] = itemView;
                    playIcons[position] = playIcon;
                    // Cells past the end of a short page are still added to the row and the
                    // arrays. They keep the layout's own visibility and get no data or listener.
                    if (position >= size) {
                        continue;
                    }
                    itemView.setVisibility(0);
                    Content content = (Content) list.get(position);
                    titleText.setText(content.getName());
                    HashMap bookmarks = activity.bookmarks;
                    Bookmark bookmark;
                    // Bookmarks are keyed by content id, and a missing entry leaves the progress
                    // at zero.
                    if (bookmarks.containsKey(content.getContentId())) {
                        bookmark = (Bookmark) bookmarks.get(content.getContentId());
                    } else {
                        bookmark = null;
                    }
                    Content currentContent = null;
                    // Finds the product content whose id equals currentContentId. This scan
                    // repeats for every filled cell.
                    for (int k = 0; k < activity.vod.getProduct().getContents().size(); k++) {
                        if (((Content) activity.vod.getProduct().getContents().get(k)).getContentId().equals(activity.currentContentId)) {
                            currentContent = (Content) activity.vod.getProduct().getContents().get(k);
                            break;
                        }
                    }
                    // Tags are read only from VodMetaData. "free" and "updated" each show an
                    // image, and any other tag or no tag hides the image.
                    String tag = content.getMetaData() instanceof VodMetaData ? ((VodMetaData) content.getMetaData()).getTag() : null;
                    if ("free".equals(tag)) {
                        freeTag.setImageResource(R.mipmap.image_free);
                        freeTag.setVisibility(0);
                    } else if ("updated".equals(tag)) {
                        freeTag.setImageResource(R.drawable.tag_renew);
                        freeTag.setVisibility(0);
                    } else {
                        freeTag.setVisibility(8);
                    }
                    Object metaData = content.getMetaData();
                    long duration;
                    if (metaData instanceof VodMetaData) {
                        duration = ((VodMetaData) metaData).getDuration();
                    } else {
                        duration = 0L;
                    }
                    int progress;
                    if (bookmark != null && duration > 0L) {
                        // Progress is the bookmark position as a percentage of the duration, so
                        // position 600 of duration 2400 gives 25. A missing bookmark or a zero
                        // duration gives 0, which hides the bar.
                        progress = Long.valueOf(bookmark.getPosition() * 100L / duration).intValue();
                    } else {
                        progress = 0;
                    }
                    progressBar.setVisibility(progress > 0 ? 0 : 8);
                    progressBar.setProgress(progress);
                    // Episodes with progress above 0 use the old-text color, and the rest use the
                    // new-text color.
                    titleText.setTextColor(progress > 0 ? ContextCompat.getColor(context, R.color.color_episode_old_text)
                            : ContextCompat.getColor(context, R.color.color_episode_new_text));
                    // The current cell is chosen by comparing names with the content found by id,
                    // and an empty current name never matches.
                    boolean isCurrent = currentContent != null && !TextUtils.isEmpty(currentContent.getName()) && currentContent.getName().equals(content.getName());
                    playIcon.setVisibility(isCurrent ? 0 : 8);
                    if (isCurrent) {
                        activity.selectedContent = content;
                        // updateContentInfo receives the size of this page, not of all contents.
                        // Opening a page that holds the current episode therefore refreshes the
                        // info panel.
                        activity.updateContentInfo(this.ascendingOrder, list.size(), this.orderOption, content, false);
                        itemView.setSelected(true);
                    }
                    itemView.setOnClickListener(new VideoDetailActivity$22(activity, content, itemViews, playIcons, itemView, playIcon, this.ascendingOrder, list, this.orderOption));
                }
                activity.mEpisodeContainerView.addView(rowLayout, rowParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
