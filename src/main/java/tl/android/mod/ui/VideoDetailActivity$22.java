/*
 * Handles a tap on one content tab of the detail page: the first tap on a content selects its tab
 * and refreshes the episode view, and later taps on the same content try to play it. The
 * activity's currentContent and clickCount are shared by every tab listener, so tapping another
 * content starts the count over. Each tap first deselects all tab labels and hides all tab panes.
 * Playback then goes straight to playContent, or first through playback auth, login or a PIN
 * check.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.Content;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.util.AccountManager;

class VideoDetailActivity$22 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final Content content;
    public final View[] topTabLabels;
    public final View[] topTabContents;
    public final View tab;
    public final ImageView indicator;
    public final boolean finished;
    public final List epList;
    public final String contentId;

    public VideoDetailActivity$22(final VideoDetailActivity activity, final Content content,
                                  final View[] topTabLabels, final View[] topTabContents, final View tab,
                                  final ImageView indicator, final boolean finished, final List epList,
                                  final String contentId) {
        this.activity = activity;
        this.content = content;
        this.topTabLabels = topTabLabels;
        this.topTabContents = topTabContents;
        this.tab = tab;
        this.indicator = indicator;
        this.finished = finished;
        this.epList = epList;
        this.contentId = contentId;
    }

    @Override
    public void onClick(final View view) {
        // The comparison is by reference, so only a different Content object resets the count. A
        // count of 2 therefore means two taps in a row on the same content.
        if (this.activity.currentContent != this.content) {
            this.activity.currentContent = this.content;
            this.activity.clickCount = 0;
        }
        ++this.activity.clickCount;
        final View[] topTabLabels = this.topTabLabels;
        // Null entries are skipped, so both arrays may contain gaps.
        for (int length = topTabLabels.length, i = 0; i < length; ++i) {
            final View view2 = topTabLabels[i];
            if (view2 != null) {
                view2.setSelected(false);
            }
        }
        final View[] topTabContents = this.topTabContents;
        for (int length2 = topTabContents.length, j = 0; j < length2; ++j) {
            final View view3 = topTabContents[j];
            if (view3 != null) {
                view3.setVisibility(8);
            }
        }
        try {
            Content selected = null;
            // Stops at the first content whose id equals selectedContentId. If none matches,
            // selected stays null and the dereference below throws. The catch then leaves the
            // playback label unchanged.
            for (int ji = 0; selected == null && ji < this.activity.vod.getProduct().getContents().size(); ji++) {
                if (((Content) this.activity.vod.getProduct().getContents().get(ji)).getContentId().equals(this.activity.selectedContentId)) {
                    selected = (Content) this.activity.vod.getProduct().getContents().get(ji);
                }
            }
            if (!TextUtils.isEmpty(selected.getMetadataTitle()) && selected.getMetadataTitle().equals(this.content.getMetadataTitle())) {
                (this.activity.mPlaybackIndicator).setVisibility(View.GONE);
                (this.activity.mPlaybackText).setText(String.format(this.activity.getString(R.string.resume_to_watch_pattern), selected.getMetadataTitle()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: the first tap on episode A gives count 1 and only selects the tab and updates
        // episodes. The second tap gives 2 and enters the playback branch, as does every tap after
        // it.
        if (this.activity.clickCount == 1) {
            this.tab.setSelected(true);
            (this.indicator).setVisibility(View.VISIBLE);
            this.activity.updateEpisodeView(this.finished, this.epList.size(), this.contentId, this.content, false);
        } else if (this.activity.clickCount > 1) {
            this.activity.ratingBlocked = false;
            try {

                if (this.content.getMetadata() instanceof VodMetaData) {
                    // The rating string is used as an index into ratingLevels and compared with
                    // the level at MainActivity.savedTab. For example, rating "3" with savedTab 5
                    // is blocked when ratingLevels[3] >= ratingLevels[5]. A non-numeric or
                    // out-of-range rating throws and leaves ratingBlocked false.
                    int vodTab = Integer.parseInt(((VodMetaData) this.content.getMetadata()).getRating());
                    if (this.activity.ratingLevels[vodTab] >= this.activity.ratingLevels[MainActivity.savedTab])
                        this.activity.ratingBlocked = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Content plays directly only when the lock mask is hidden and the rating is not
            // blocked. Otherwise a user with no session id must log in first, and one with a
            // session must pass the PIN check.
            if (((RelativeLayout) this.activity.findViewById(R.id.lockmask)).getVisibility() != View.VISIBLE && !this.activity.ratingBlocked) {
                this.tab.setSelected(true);
                // Any ottStatus other than "0" plays at once, while "0" asks for playback auth
                // first.
                if (!this.activity.vod.getProduct().getOttStatus().equals("0")) {
                    this.tab.setSelected(true);
                    (this.indicator).setVisibility(View.VISIBLE);
                    this.activity.playContent(this.content);
                } else {
                    this.activity.requirePlaybackAuth(new VideoDetailActivity$22$3(this));
                }
            } else if (TextUtils.isEmpty(AccountManager.getSessionId(this.activity.context))) {
                this.activity.requireLogin(new VideoDetailActivity$22$1(this));
            } else {
                MainActivity.verifyPin(this.activity, new VideoDetailActivity$22$2(this));
            }
        }
    }
}
