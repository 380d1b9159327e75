/*
 * Runs on the UI thread to match the volume button icon to VolumeManager. A present, unmuted
 * manager shows volume-up; a muted or null manager shows the mute icon.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.R;
import tl.android.mod.util.VolumeManager;

class  PlayerDualActivity$4$2 implements Runnable {
	 
		public PlayerDualActivity$4$2(PlayerDualActivity$4 parent){
			mThis=parent;
		}
		public final PlayerDualActivity$4 mThis;
		 
		 
		@Override
		public void run(){
			VolumeManager volumeManager = mThis.activity.volumeManager;
			if (volumeManager != null && !volumeManager.isMuted()) {
				mThis.activity.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
			}else{
				mThis.activity.mBtnVolume.setImageResource(R.mipmap.button_mute);
			}
		}
	};
