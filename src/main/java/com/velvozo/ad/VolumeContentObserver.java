/*
 * Reports the music stream volume to a listener whenever the observed content changes. The
 * listener is static, so setVastListener affects every instance, and onChange skips delivery while
 * no listener is set.
 */
package com.velvozo.ad;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.velvozo.ad.Listener.VolumeCOListener;

public class VolumeContentObserver extends ContentObserver{

	private AudioManager audioManager;
	private static VolumeCOListener volumeCOListener;
	
    public VolumeContentObserver(Context context, Handler mHandler) {
        super(mHandler);
        
        audioManager = (AudioManager) 
        		context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
	public boolean deliverSelfNotifications() {
		return false;
	}

	@Override
	public void onChange(boolean selfChange) {
        
		// Reads the level at notification time and ignores selfChange.
		int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		try{
			volumeCOListener.getVolume(volume);
		}catch (Exception ex) {
			// listener may not be set; ignore
		}
    }
    
    public static void setVastListener(VolumeCOListener vastListener){
		
		volumeCOListener = vastListener;
	}
}
