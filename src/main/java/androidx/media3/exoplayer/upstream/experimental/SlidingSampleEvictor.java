/*
 * Serves two unrelated roles through one pair of fields. Built with a Clock, it acts as a
 * sample-eviction function for the sliding weighted bandwidth statistic. Built with a
 * ConfigFetchHandler, it acts as a Task continuation.
 */
package androidx.media3.exoplayer.upstream.experimental;

import androidx.media3.common.util.Clock;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Deque;

public final class SlidingSampleEvictor implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, Continuation {
    public final long maxAgeMs;
    /**
     * Holds either the Clock or the ConfigFetchHandler. Each interface method casts it to its own
     * type, so calling the method that does not match the constructor used throws
     * ClassCastException.
     */
    public final Object target;

    public SlidingSampleEvictor(long maxAgeMs, Clock clock) {
        this.maxAgeMs = maxAgeMs;
        this.target = clock;
    }

    @Override
    public boolean shouldEvictSample(Deque samples) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.maxAgeMs, (Clock) this.target, samples);
    }

    @Override
    public Object then(Task task) {
        return ConfigFetchHandler.d((ConfigFetchHandler) this.target, this.maxAgeMs, task);
    }

    public SlidingSampleEvictor(ConfigFetchHandler fetchHandler, long maxAgeMs) {
        this.target = fetchHandler;
        this.maxAgeMs = maxAgeMs;
    }
}
