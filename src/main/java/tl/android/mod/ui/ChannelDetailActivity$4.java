/*
 * Toolbar navigation listener set in onCreate. Tapping the up arrow finishes the activity without
 * first hiding the channel panel, unlike the home menu item.
 */
package tl.android.mod.ui;

import android.view.View;

class ChannelDetailActivity$4 implements View.OnClickListener {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$4(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            this.activity.finish();
        }
    }
