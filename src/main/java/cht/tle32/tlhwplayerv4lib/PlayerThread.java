/*
 * Adds a background loop to the base player. Background_Proc wakes every 500 ms and advances four
 * counters kept on the enclosing PlayerThread. Every second pass it posts delayedRunnable to
 * postHandler, and on the 60-pass boundary it clears pendingReset. Setting running to false stops
 * the loop at the next check; an interrupt alone does not.
 */
package cht.tle32.tlhwplayerv4lib;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public abstract class PlayerThread extends PlayerBase {

    public Handler postHandler = null;
    public Runnable delayedRunnable = null;

    public boolean pendingReset = false;

    public Runnable idleRunnable = null;
    public PlayerThread.Background_Proc backgroundProc = null;
    public int tick100msCounter;
    public int tick2sCounter;
    public int tick6sCounter;
    public int tick60sCounter;

    public PlayerThread(Context context) {
        super(context);
    }

    public class Background_Proc extends Thread {
        /**
         * Volatile, so a false written from another thread is seen by the loop's next check.
         */
        public volatile boolean running = true;

        @Override
        public final void run() {
            // The counters restart at zero each time the thread runs.
            tick100msCounter = 0;
            tick2sCounter = 0;
            tick6sCounter = 0;
            tick60sCounter = 0;

            while (running) {
                // Every second pass (about 1 s) posts delayedRunnable with a 100 ms delay.
                // postHandler and delayedRunnable must be assigned before start, because they are
                // used here without a check.
                if (++tick100msCounter >= 0x02) {
                    postHandler.postDelayed(delayedRunnable, 100);
                    tick100msCounter = 0;
                }

                // Wraps after 20 passes (about 10 s) and takes no other action.
                if (++tick2sCounter >= 0x14) {
                    tick2sCounter = 0;
                }

                // Every 60 passes (about 30 s), a pending reset is consumed and the 600-pass
                // counter restarts from zero.
                if (++tick6sCounter >= 0x3c) {
                    if (pendingReset) {
                        pendingReset = false;
                        tick60sCounter = 0;
                    }
                    tick6sCounter = 0;
                }

                // Wraps after 600 passes, about 300 s, unless a pending reset restarted it
                // earlier.
                if (++tick60sCounter >= 0x258) {
                    tick60sCounter = 0;
                }

                try {
                    // 0x1f4 is 500 ms. An interrupt is printed and the loop carries on.
                    sleep(0x1f4);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
