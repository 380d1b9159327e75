/*
 * Timer task that advances three activity counters on every run and posts UI refreshes to the main
 * thread when one rolls over.
 */
package tl.android.mod.ui.dual;

import java.util.TimerTask;

class PlayerDualActivity$4 extends TimerTask {

		public PlayerDualActivity$4(final PlayerDualActivity activity) {
			this.activity = activity;
    	}
		public final PlayerDualActivity activity;

		@Override
		public void run() {
			
			// Post-increment compares the old value, so counting from 0 the ad refresh fires on
			// run 32 and the volume-icon refresh on run 5, each then resetting.
			if (activity.forwardTotal++ > 30) {
        		activity.forwardTotal=0;
        		activity.runOnUiThread(new PlayerDualActivity$4$1(this));
        	}

        	if (activity.unusedCounter++ > 5) {
        		activity.unusedCounter=0;
        	}
        	
        	if (activity.rewindTotal++ > 3) {
        		activity.rewindTotal=0;

        		activity.runOnUiThread(new PlayerDualActivity$4$2(this));
        		
        	}
		}
		
	}
