package org.taltalix.afpdetect;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Every 500 ms, once the shared buffer holds 1024 bytes, compares a copy: identify in VOD mode,
 * compareAll otherwise.
 */
class LocalCompareThread extends Thread {

    private DetectResult result = new DetectResult();
    private final Object resultLock = new Object();
    final LocalCompareController owner;

    public LocalCompareThread(LocalCompareController owner) {
        this.owner = owner;
    }

    /**
     * Called from another thread on timeout; sends the latest result, then status 1.
     */
    public void reportResult() {
        synchronized (resultLock) {
            owner.getCallback().onResult(result);
        }
        owner.getCallback().onStatusCode(1);
    }

    @Override
    public void run() {
        BlockingQueue<byte[]> queue;
        Bundle bundle;
        long compareTime;

        owner.getCallback().onStart();

        while (!owner.isStopped()) {
            try {
                // An interrupt from stop is swallowed; the loop ends at the next isStopped check.
                sleep(500L); // compare every 500ms
            } catch (InterruptedException localInterruptedException) { }

            // only start when buffer not less than 1024
            if (owner.bufferSize(owner.getBuffer()) < 1024) {
                continue;
            }

            compareTime = System.currentTimeMillis();
            owner.setLastCompareTime(compareTime);

            // Cloned chunks go to a private queue so merging does not drain the shared buffer and
            // producer writes cannot change the compared bytes.
            queue = new LinkedBlockingQueue<>();

            for (byte[] target : owner.getBuffer()) {
                try {
                    queue.put(target.clone());
                } catch (InterruptedException localInterruptedException) {
                    Log.e("AFPLocalCompare", "queue put error", localInterruptedException);
                }
            }

            try {
                bundle = new Bundle();

                if (owner.isVod()) {
                    String afpId = owner.getSettings()
                            .identify(owner.mergeBuffer(queue));

                    synchronized (resultLock) {
                        result.afpId = afpId;
                    }

                    owner.getCallback().onResult(result);
                }
                else { // Stream
                    DetectResult compared = owner.getSettings()
                            .compareAll(owner.mergeBuffer(queue));
                    synchronized (resultLock) {
                        result = compared;
                    }

                    owner.getCallback().onResult(result);

                    // Stream mode sends status 1 only after finished is set and the score reaches
                    // 80.
                    if (owner.isFinished() && result.score >= 80.0) {
                        owner.getCallback().onStatusCode(1);
                    }
                }
            }
            catch (Exception localException) {
                // Any compare failure reports an error and status 3, then leaves the loop; the
                // path is still deleted.
                Log.e("AFPLocalCompare", "VOD LOCAL compare fail", localException);
                owner.getCallback().onError(DetectError.SPECIFIC_ERROR.getCode(),
                        DetectError.SPECIFIC_ERROR.toString());
                owner.getCallback().onStatusCode(3);
                break;
            }

            // compare only once in this mode
            if (owner.getMode() == 1) {
                owner.setStopped(true);
            }

            // While (Buffer.length >= MIN_BUFFER_LIMIT) Buffer.pop_front();
            while (true) {
                // Drops the oldest chunks until fewer than 1024 bytes remain. Example: chunks of
                // 600, 600, 600 lose two, leaving 600.
                if (owner.bufferSize(owner.getBuffer()) < 1024) {
                    break;
                }
                owner.getBuffer().poll();
            }
        }

        owner.deleteFile();
    }
}
