// Stand-in for com.badoo WeakHandler (not served by any registry): a main-looper Handler whose queue reaches each posted Runnable only weakly; the WeakHandler (a field of its owner) holds it strongly until it runs, so a pending post does not keep a finished screen alive.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Runnable, WeakRunnable> pending = new HashMap<>();

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        WeakRunnable wrapper;
        synchronized (pending) {
            wrapper = pending.remove(r);
        }
        if (wrapper != null) {
            handler.removeCallbacks(wrapper);
        }
    }

    private WeakRunnable wrap(Runnable r) {
        synchronized (pending) {
            WeakRunnable wrapper = pending.get(r);
            if (wrapper == null) {
                wrapper = new WeakRunnable(this, r);
                pending.put(r, wrapper);
            }
            wrapper.queued++;
            return wrapper;
        }
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> owner;
        private final WeakReference<Runnable> target;
        // how many posts of this Runnable are still in the queue (guarded by owner.pending)
        int queued;

        WeakRunnable(WeakHandler owner, Runnable target) {
            this.owner = new WeakReference<>(owner);
            this.target = new WeakReference<>(target);
        }

        @Override
        public void run() {
            Runnable r = target.get();
            WeakHandler h = owner.get();
            if (h != null && r != null) {
                synchronized (h.pending) {
                    if (--queued == 0) {
                        h.pending.remove(r);
                    }
                }
            }
            if (r != null) {
                r.run();
            }
        }
    }
}
