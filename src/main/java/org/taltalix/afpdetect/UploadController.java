package org.taltalix.afpdetect;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;

/**
 * AfpWorker that posts buffer copies to the server; start2 runs an UploadThread, and resend timers
 * are kept here so stop can cancel them.
 */
class UploadController implements AfpWorker {

    private BlockingQueue<byte[]> buffer;
    private volatile UploadThread thread;
    private DetectListener callback;
    private volatile boolean stopped = false;
    private boolean finished = false;
    private int mode;
    private String deviceId;
    private int resendCount;
    private int resendDelay;
    private List<Timer> timers;

    private int sumLength(BlockingQueue<byte[]> q) {
        int length = 0;
        for (byte[] i : q) {
            length += i.length;
        }
        return length;
    }

    public UploadController(String deviceId) {
        this.deviceId = deviceId;
        this.resendCount = 0;
        // Starting resend delay in ms; UploadThread raises it by 500 per resend, up to 4000.
        this.resendDelay = 500;
        this.timers = new ArrayList<>();
    }

    public int bufferSize(BlockingQueue<byte[]> q) {
        return sumLength(q);
    }

    public BlockingQueue<byte[]> getBuffer() {
        return buffer;
    }

    public DetectListener getCallback() {
        return callback;
    }

    public boolean isStopped() {
        return stopped || Thread.currentThread() != thread;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getMode() {
        return mode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Counts every upload pass and is never reset, so from the fifth pass on every pass schedules
     * a resend.
     */
    public int incrementResendCount() {
        return ++resendCount;
    }

    public int getResendCount() {
        return resendCount;
    }

    public int getResendDelay() {
        return resendDelay;
    }

    public void setResendDelay(int resendDelay) {
        this.resendDelay = resendDelay;
    }

    public List<Timer> getTimers() {
        return timers;
    }

    /**
     * Neither interrupts the thread nor cancels timers; it reports the last result and status 1,
     * and the loop ends at its next stopped check.
     */
    @Override
    public void stopOnTimeout() {
        Log.d("AFP Uploader", "stop uploader (Timeout)..............");
        stopped = true;
        if (thread != null) {
            thread.stopThread();
        }
    }

    /**
     * Timer.cancel lets a task that is already running finish its post.
     */
    @Override
    public void stop() {
        Log.d("AFP Uploader", "stop uploader..............");

        stopped = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        if (timers != null) {
            for (Timer each : timers) {
                each.cancel();
            }
            timers.clear();
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void start2() {
        stopped = false;
        thread = new UploadThread(this);
        thread.start();
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void setup(BlockingQueue<byte[]> buffer, DetectListener callback) {
        this.callback = callback;
        this.buffer = buffer;
    }

    /**
     * Status 3 follows an authentication error in UploadThread.
     */
    public void reportError() {
        callback.onStatusCode(3);
    }
}
