/*
 * Test helper that runs the Robolectric main looper and checks a condition every 20 ms until it
 * holds. It throws an AssertionError once about 30 s have passed.
 */
package tl.android.mod;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds; fails after about 30 s. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling first runs any work posted to the main thread, so results delivered there are
            // in place before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
