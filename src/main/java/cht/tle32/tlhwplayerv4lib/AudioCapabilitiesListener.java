/*
 * Forwards every audio capabilities change from a media3 AudioCapabilitiesReceiver to the handler
 * given at construction. Each change posts a fresh a_2 Runnable built with 2, and the new
 * AudioCapabilities value itself is not passed on.
 */
package cht.tle32.tlhwplayerv4lib;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2;

class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
    public final Handler handler;

    public AudioCapabilitiesListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        a_2 callback = new a_2(2);
        handler.post(callback);
    }
}
