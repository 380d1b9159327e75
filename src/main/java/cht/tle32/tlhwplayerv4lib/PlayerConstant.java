/*
 * Constants and the event callback interface that the player classes inherit.
 */
package cht.tle32.tlhwplayerv4lib;

import androidx.media3.common.util.UnstableApi;

import com.google.common.collect.ImmutableList;

@UnstableApi
public abstract class PlayerConstant {

    public static final ImmutableList<Integer> contentTypes = ImmutableList.of(Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(3));
    /**
     * Events arrive with a stream index, an event id, an event code and an optional string
     * payload.
     */
    public interface TLHWPlayerIFEvent {
        void onEvent(int streamIndex, int eventId, int eventCode, String data);
    }
}
