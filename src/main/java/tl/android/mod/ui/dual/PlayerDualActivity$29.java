/*
 * Handles a click on one episode cell of the grid. The first click on a content selects the cell
 * and shows its info, and any later click on the same content starts playback. The count lives on
 * the activity as selectCount, beside selectedContent, so all cells share it.
 */
package tl.android.mod.ui.dual;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import tl.android.mod.model.Content;

class PlayerDualActivity$29 implements View.OnClickListener {
    public final Content content;
    public final View[] episodeViews;
    public final View[] episodeButtons;
    public final View itemView;
    public final ImageView playButton;
    public final boolean isSeries;
    public final List contents;
    public final String keyword;
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$29(PlayerDualActivity playerActivity, Content content, View[] episodeViews, View[] episodeButtons, View itemView, ImageView playButton, boolean isSeries, List contents, String keyword) {
        this.playerActivity = playerActivity;
        this.content = content;
        this.episodeViews = episodeViews;
        this.episodeButtons = episodeButtons;
        this.itemView = itemView;
        this.playButton = playButton;
        this.isSeries = isSeries;
        this.contents = contents;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View v) {
        // First click on an episode shows its info, a further click starts playback
        if (this.playerActivity.selectedContent != this.content) {
            this.playerActivity.selectedContent = this.content;
            // Choosing a different content restarts the count. For example, clicks on A, B, B play
            // B on the third click, while A, B plays nothing.
            this.playerActivity.selectCount = 0;
        }
        PlayerDualActivity playerDualActivity = this.playerActivity;
        playerDualActivity.selectCount = playerDualActivity.selectCount + 1;
        // Clears the selection and the play buttons in every cell of the group, skipping null
        // slots, before this cell is marked.
        for (View episodeView : this.episodeViews) {
            if (episodeView != null) {
                episodeView.setSelected(false);
            }
        }
        for (View regularImageView : this.episodeButtons) {
            if (regularImageView != null) {
                regularImageView.setVisibility(8);
            }
        }
        if (this.playerActivity.selectCount == 1) {
            this.itemView.setSelected(true);
            this.playButton.setVisibility(0);
            this.playerActivity.bindVodInfo(this.isSeries, this.contents.size(), this.keyword, this.content, false);
        } else if (this.playerActivity.selectCount > 1) {
            this.itemView.setSelected(true);
            this.playButton.setVisibility(0);
            this.playerActivity.isTrial = false;
            this.playerActivity.content = this.content;
            this.playerActivity.requestContentPlayback(this.content);
        }
    }
}
