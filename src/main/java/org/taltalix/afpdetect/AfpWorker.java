package org.taltalix.afpdetect;

import java.util.concurrent.BlockingQueue;

/**
 * setup must be called before start2.
 */
interface AfpWorker {
    void setup(BlockingQueue<byte[]> buffer, DetectListener callback);
    void stopOnTimeout();
    void stop();
    void setMode(int mode);
    void start2();
    void setFinished(boolean finished);
}
