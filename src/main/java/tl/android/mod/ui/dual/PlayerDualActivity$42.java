/*
 * Runnable that sets castState to 2 and starts a cast session, passing true only when the stored
 * position is above 0.
 */
package tl.android.mod.ui.dual;

class PlayerDualActivity$42  implements Runnable{
		
		public PlayerDualActivity$42(PlayerDualActivity arg1, long arg2) {
			activity = arg1;
			positionMs = arg2;
		}

		public final PlayerDualActivity activity;
		public final long positionMs;

		@Override
		public void run() {
			activity.castState = 2;
    		activity.startCastSession(positionMs > 0);
		}
	};
