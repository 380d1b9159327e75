// Stand-in for romandanylyk PageIndicatorView ValueAnimation (not served by any registry): only its UpdateListener, through which an indicator animation reports new values.
package com.rd.animation;

public class ValueAnimation {
    public interface UpdateListener {
        /** The worm's current start and end coordinates. */
        void onWormAnimationUpdated(int start, int end);
    }
}
