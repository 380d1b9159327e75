/*
 * Posted to the UI thread by the timer task; refreshes the ad view only while ADViewFrame is
 * visible (0 is View.VISIBLE).
 */
package tl.android.mod.ui.dual;

class  PlayerDualActivity$4$1 implements Runnable {
	 
		public PlayerDualActivity$4$1(PlayerDualActivity$4 parent){
			mThis=parent;
		}
		public final PlayerDualActivity$4 mThis;
		 
		@Override
		public void run(){
			if (mThis.activity.ADViewFrame.getVisibility()==0)
				mThis.activity.updateAdView();
		}
	};
