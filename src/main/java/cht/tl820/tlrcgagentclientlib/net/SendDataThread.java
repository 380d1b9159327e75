/*
 * Streams recorded audio to the server while utility.recording is true, sending each full buffer
 * of getBufferSize bytes from recordManager as command 62. When recording turns false and the run
 * is not paused, it flushes what is left in full or partial blocks, sends command 63 and exits; a
 * paused stop exits without sending either. GetDataThread can cut the flush short through running
 * or stopped. A write failure clears recording and the response-waiting flag so both threads wind
 * down.
 */
package cht.tl820.tlrcgagentclientlib.net;

import cht.tl820.tlrcgagentclientlib.record.RecordManager;
import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import java.io.IOException;

public class SendDataThread extends Thread {
    public RecordManager recordManager;
    public BlockSocket blockSocket;
    public CommonUtility utility;

    public String errorCode;
    @Override
    public final void run() {
        // Polls with no sleep, checking how full the buffer is on each pass while recording.
        while (true) {
            try {
                if (this.utility.recording) {
                    // Sends only whole buffers while recording. With a size of 3200 and 5000 bytes
                    // queued, one 3200-byte block goes and 1800 bytes wait.
                    if (recordManager.circularBuffer.size >= recordManager.utility.getBufferSize()) {
                        byte byData[] = recordManager
                                .readBytes(this.utility.getBufferSize());
                        // 62: speech data block
                        this.blockSocket.sendBlockData(
                                62,
                                this.utility.getBufferSize(), byData);
                    }
                } else {
                    if (!utility.paused) {
                        // flush the remaining recorded data
                        int iRemain = recordManager.circularBuffer.size;
                        utility.log(0, "Send Data....RemainSize: " + iRemain);

                        // Flushing stops once GetDataThread sets running or stopped,
                        // even if data remains.
                        while ((iRemain > 0) && (!utility.running)
                                && (!utility.stopped)) {
                            byte[] byData;
                            // Full blocks go first, then one short block for the tail; 5000 bytes
                            // with size 3200 go out as 3200 then 1800.
                            if (iRemain >= utility.getBufferSize()) {
                                byData = recordManager
                                        .readBytes(utility.getBufferSize());
                                this.blockSocket.sendBlockData(
                                        62,
                                        utility.getBufferSize(), byData);
                            } else {
                                byData = recordManager.readBytes(iRemain);
                                this.blockSocket.sendBlockData(
                                        62, iRemain,
                                        byData);
                            }
                            // Re-read after each send, so the loop follows the buffer's actual
                            // size rather than a computed count.
                            iRemain = recordManager.circularBuffer.size;
                        }
                        utility.log(0, "Send CS_SPEECH_END(3)");
                        // 63: CS_SPEECH_END
                        this.blockSocket.sendBlockData(
                                63, 0, null);
                    }
                    break;
                }
            } catch (IOException e) {
                errorCode = "205";
                utility.log(
                        1,
                        "Exception(Consumer)==>" + e.getMessage() + "("
                                + errorCode + ")");
                this.utility.setResultText("Exception==>" + e.getMessage() + "(" + errorCode +
                        ")");
                this.utility.setWaitResponseThreadRunning(false);
                utility.setRecording(false);
                break;
            }
        }
    }
}
