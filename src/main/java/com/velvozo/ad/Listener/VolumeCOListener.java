package com.velvozo.ad.Listener;

/**
 * Receives the music stream volume after each change.
 */
public interface VolumeCOListener {
    void getVolume(int volume);
}
