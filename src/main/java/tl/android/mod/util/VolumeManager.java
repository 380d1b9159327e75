/*
 * Controls the music stream's volume through AudioManager. setVolume clamps the requested level,
 * applies it and returns it as a percentage of the maximum. mute records the current level before
 * setting zero, and restoreVolume reapplies savedVolume. That field is also overwritten by
 * setVolume, so restore goes back to whichever of the two ran last, or to 0 if neither ran.
 */
package tl.android.mod.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;


public class VolumeManager {
    public final AudioManager audioManager;
    public boolean showUi = true;
    public int savedVolume;

    public VolumeManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public VolumeManager(Context context, int variant) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        showUi = true;
    }

    public final int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public final int setVolume(final int value) {
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        }
        savedVolume = value;
        // The requested level is clamped to [0, max]. For example, with a maximum of 15, a request
        // of 20 becomes 15, and −3 becomes 0.
        if (value > maxVolume) {
            savedVolume = maxVolume;
        } else if (value < 0) {
            savedVolume = 0;
        }

        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, showUi ? 16 : AudioManager.FLAG_SHOW_UI);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        Float f;
        if (savedVolume > 0) {
            // This converts the applied level to a percentage of the maximum, truncated. With a
            // maximum of 15, a level of 7 gives 46.67, returned as 46, and 15 gives 100.
            f = (float) savedVolume * 1.0f / (float) maxVolume * 1.0f * 100.0f;
            return f.intValue();
        }
        return 0;
    }

    public final void mute() {
        // The level is captured before zeroing so that restoreVolume can return to it.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public final void restoreVolume() {
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public final boolean isMuted() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    public interface VolumeChangeListener {
        void onVolumeChanged(int newVolume);
    }
}
