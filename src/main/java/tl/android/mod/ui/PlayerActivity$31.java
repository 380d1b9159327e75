/*
 * Click handler for one episode item in the grid built by PlayerActivity$30: it clears selection
 * on every item, selects its own title, closes the episode panel and starts playing its Content.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import tl.android.mod.model.Content;

final class PlayerActivity$31 implements View.OnClickListener {
    public final PlayerActivity activity;
    public final View[] episodeViews;
    public final TextView titleView;
    public final Content content;

    public PlayerActivity$31(PlayerActivity activity, View[] episodeViews, TextView titleView, Content content) {
        this.activity = activity;
        this.episodeViews = episodeViews;
        this.titleView = titleView;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // No entry is null here, because PlayerActivity$30 fills every index while building the
        // grid, before any item can be clicked.
        for (View episode : episodeViews) {
            episode.setSelected(false);
        }
        Objects.toString(titleView.getText());
        titleView.setSelected(true);

        activity.hideEpisode();
        activity.playContent(content, true);
    }
}
