/*
 * Track-prepare callback: records whether quality and language choices exist, shows or hides the
 * matching buttons, then calls player.z(); the subtitle flag is ignored.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import com.norvato.TLHWPlayer;

class PlayerDualActivity$41 implements TLHWPlayer.OnTrackPrepareListener {
        public PlayerDualActivity$41(PlayerDualActivity arg1) {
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
			activity.player.z();
		}
    }
