/*
 * Holds the player event callback interface, which receives a category, a code, three integer
 * parameters and a description, plus an immutable mode list.
 */
package cht.tle32.tlhwplayerv3lib;

import com.google.common.collect.ImmutableList;

public class TLHWPlayerV3LibConstant {
    public interface TLHWPlayerIFEvent {
        void onEvent(int category, int code, int param1, int param2, int param3, String description);
    }

    protected static final ImmutableList<Integer> modes =
            ImmutableList.of(2, 1, 3);
}
