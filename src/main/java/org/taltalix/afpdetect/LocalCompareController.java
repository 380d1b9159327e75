package org.taltalix.afpdetect;

import java.io.File;
import java.util.concurrent.BlockingQueue;

/**
 * AfpWorker that compares locally: start2 runs a LocalCompareThread, which compares copies of the
 * shared buffer through the ReferencePool.
 */
class LocalCompareController implements AfpWorker {
    private BlockingQueue<byte[]> buffer;
    private volatile LocalCompareThread worker;
    private DetectListener callback;
    private volatile boolean stopped = false;
    private boolean finished = false;
    private long lastCompareTime = 0;
    private boolean vod;
    private int mode;
    private ReferencePool settings;
    /**
     * Per instance, so each controller deletes the path set when it was built.
     */
    private String filePath;

    public void deleteFile() {
        (new File(filePath)).delete();
    }

    /**
     * Sets stopped without interrupting, so the worker ends after its current pass; the latest
     * result is reported at once from this thread.
     */
    @Override
    public void stopOnTimeout() {
        stopped = true;

        //report result if timeout
        if (worker != null) {
            worker.reportResult();
        }
    }

    /**
     * Interrupts the worker and drops it, so a later stopOnTimeout reports nothing.
     */
    @Override
    public void stop() {
        stopped = true;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    /**
     * Builds a new array holding a then b; neither input changes. Example: [1,2] and [3] give
     * [1,2,3].
     */
    private byte[] concat(byte[] a, byte[] b) {
        int aLen = a.length;
        int bLen = b.length;
        byte[] c = new byte[aLen + bLen];
        for (int i = 0; i < (aLen + bLen); i++) {
            c[i] = i < aLen ? a[i] : b[i - aLen];
        }
        return c;
    }


    private int sumLength(BlockingQueue<byte[]> q) {
        int length = 0;
        for (byte[] i : q) {
            length += i.length;
        }
        return length;
    }


    /**
     * Drains the queue into one array in queue order; take blocks if the queue is empty.
     */
    private byte[] mergeChunks(BlockingQueue<byte[]> payloads) throws InterruptedException {
        if (payloads.size() < 0) {
            return null;
        }

        byte[] bytes = payloads.take();

        while (payloads.size() > 0) {
            bytes = concat(bytes, payloads.take());
        }

        return bytes;
    }


    public LocalCompareController(ReferencePool settings, boolean isVod) {
        this.vod = isVod;
        this.settings = settings;

        // Kept so deleteFile can remove this path once the worker loop ends.
        filePath = settings.getDirPath();
    }

    public int bufferSize(BlockingQueue<byte[]> q) {
        return sumLength(q);
    }

    public byte[] mergeBuffer(BlockingQueue<byte[]> payloads) throws InterruptedException {
        return mergeChunks(payloads);
    }

    public BlockingQueue<byte[]> getBuffer() {
        return buffer;
    }

    public DetectListener getCallback() {
        return callback;
    }

    public boolean isStopped() {
        return stopped || Thread.currentThread() != worker;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setLastCompareTime(long lastCompareTime) {
        this.lastCompareTime = lastCompareTime;
    }

    public boolean isVod() {
        return vod;
    }

    public ReferencePool getSettings() {
        return settings;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * onStart fires here and again when the thread starts running, so listeners get it twice.
     */
    @Override
    public void start2() {
        callback.onStart();
        stopped = false;
        worker = new LocalCompareThread(this);
        worker.start();
    }

    /**
     * Must run before start2, which uses callback; the thread also reads buffer.
     */
    @Override
    public void setup(BlockingQueue<byte[]> buffer, DetectListener callback) {
        this.callback = callback;
        this.buffer = buffer;
    }
}
