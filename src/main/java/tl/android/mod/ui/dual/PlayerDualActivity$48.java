/*
 * Track-prepare callback that stores whether quality and language options exist and shows or hides
 * their buttons. Unlike PlayerDualActivity$41, it makes no further player call, and the subtitle
 * flag is unused.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import com.norvato.TLHWPlayer;

class PlayerDualActivity$48 implements TLHWPlayer.OnTrackPrepareListener {
        public PlayerDualActivity$48(PlayerDualActivity arg1) {
        	activity = arg1;
		}
        
        public final PlayerDualActivity activity;

		@Override
		public void a(boolean hasQuality, boolean hasLanguage,
				boolean hasSubtitle) {
			activity.hasQualityOptions = hasQuality;
			activity.hasLanguageOptions = hasLanguage;
			activity.mBtnQuality.setVisibility(hasQuality ? View.VISIBLE : View.GONE);
			activity.mBtnLanguage.setVisibility(activity.hasLanguageOptions ? View.VISIBLE : View.GONE);
		}
    }
