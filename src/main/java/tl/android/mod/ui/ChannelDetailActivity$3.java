/*
 * Click listener for the first-launch intro image: a tap hides it, and onCreate has already set
 * the preference that keeps it from showing again.
 */
package tl.android.mod.ui;

import android.view.View;

class ChannelDetailActivity$3 implements View.OnClickListener {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$3(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            this.activity.mIntroImage.setVisibility(View.GONE);
        }
    }
