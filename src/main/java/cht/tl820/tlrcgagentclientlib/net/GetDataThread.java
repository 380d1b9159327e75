/*
 * Receives the server's side of one recognition exchange. A first loop reads block headers until a
 * valid response other than SC_SPEECH_IN stops the waiting; a second phase then fetches the
 * recognized text. State is shared with SendDataThread and the caller through CommonUtility:
 * waitResponseThreadRunning gates the first loop, recording false lets the result phase start and
 * ends SendDataThread's recording branch, and running or stopped end its flush early. retryCount
 * carries the result length from SC_ASR_DONE. Results and errors go out through setResultText with
 * notifyFinish or notifyFail, and speech-in and speech-got UI tasks are posted to utility.handler
 * under utility.lock.
 */
package cht.tl820.tlrcgagentclientlib.net;

import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import java.util.Calendar;

/**
 * Waits for the server's responses and reads the recognition result.
 */
public class GetDataThread extends Thread{
    public BlockSocket blockSocket;
    public CommonUtility utility;

    public String errorCode;

    @Override
    public final void run() {
        // Captured once and used for the header-loop timeout and the wait for the result phase to
        // start.
        final long MAX_WAIT_TIME = this.utility.timeoutMs;
        Calendar calStart = Calendar.getInstance();
        String strRcgResult = "";
        // Set before the loop so its condition holds on entry. Any other code that clears it, such
        // as readBlockHeader after an I/O error, ends the loop.
        this.utility.setWaitResponseThreadRunning(true);

        while (this.utility.waitResponseThreadRunning) {
            int intHeader[];
            if(!this.blockSocket.isConnected()){
                this.errorCode = "108";
                this.utility.log(1, "Error(GetDataThread)==>Connect Failed("
                        + this.errorCode + ")");
                this.utility.setResultText("Error==>Connect Failed("
                        + this.errorCode + ")");
                this.utility.notifyNetworkFail("Error==>Connect Failed("
                        + this.errorCode + ")");
                this.utility.setWaitResponseThreadRunning(false);
                this.utility.setRecording(false);
                return;
            }
            // Blocks with no timeout until a full header or end of stream arrives. A failed read
            // returns zeros and takes the wrong-ack branch below.
            intHeader = this.blockSocket.readBlockHeader();
            utility.log(0, "(GetDataThread is running)Got Ack: " + intHeader[0] + ";"
                    + intHeader[1] + ";" + intHeader[2] + ";"
                    + intHeader[3]);

            // A valid header restarts the timeout clock. Every command except 201 also ends the
            // header loop after this pass, so SC_SPEECH_IN is the only response that keeps the
            // thread listening.
            if (intHeader[0] == 100) {
                calStart = Calendar.getInstance();
                if (intHeader[1] != 201)
                    this.utility.setWaitResponseThreadRunning(false);

                switch (intHeader[1]) {
                    case 164: // SC_SYNC_BUFFER_FAIL
                        utility.log(0, "Got SC_SYNC_BUFFER_FAIL");
                        this.utility.setRecording(false);
                        break;

                    case 163: // SC_SPEECH_END_ACK
                        utility.log(0, "Got SC_SPEECH_END_ACK");
                        // A zero makes the result phase wait for SC_ASR_DONE itself instead of
                        // reading a payload right away.
                        this.utility.retryCount = 0;
                        break;

                    case 201: // SC_SPEECH_IN
                        utility.log(0, "Got SC_SPEECH_IN");
                        synchronized (this.utility.lock) {
                            this.utility.handler.post(this.utility.new TaskOnRcgACSpeechIn());
                        }
                        break;

                    case 203: // SC_ASR_DONE
                        utility.log(0, "Got SC_ASR_DONE");
                        // running stops the flush loop in SendDataThread.
                        this.utility.running = true;
                        // The length field becomes the payload length for the result phase. For
                        // example, header 100;203;42;0 makes it read 42 bytes.
                        this.utility.retryCount = intHeader[2];
                        // Clearing recording lets the result phase begin and tells SendDataThread
                        // to stop capturing.
                        this.utility.setRecording(false);
                        break;

                    case 202: // SC_SPEECH_GOT
                        utility.log(0, "Got SC_SPEECH_GOT");
                        // stopped also stops the flush loop in SendDataThread.
                        this.utility.stopped = true;
                        synchronized (this.utility.lock) {
                            this.utility.handler.post(this.utility.new TaskOnRcgACSpeechGot());
                        }
                        this.utility.setRecording(false);
                        break;

                    case 204: // SC_CLIENT_TIMEOUT
                        this.errorCode = "114";
                        this.utility.log(1, "Error(SC_CLIENT_TIMEOUT)("
                                + this.errorCode + ")");
                        this.utility.setResultText("Error==>SC_CLIENT_TIMEOUT("
                                + this.errorCode + ")");
                        this.utility.notifyFail("Error==>SC_CLIENT_TIMEOUT("
                                + this.errorCode + ")");
                        this.utility.setRecording(false);
                        break;
                    default:
                        this.utility.log(1, "Got Unexpected Response: "
                                + intHeader[1]);
                        this.utility.setRecording(false);
                        break;
                }
            }
            else {
                utility.log(1, "Got wrong Ack!");
                // The clock runs from the last valid header. With timeoutMs 10000, a bad header
                // 4000 ms later just loops again, while one at 10500 ms clears both flags and
                // reports 107.
                Calendar calEnd = Calendar.getInstance();
                long diff = calEnd.getTimeInMillis()
                        - calStart.getTimeInMillis();
                if (diff > MAX_WAIT_TIME) {
                    this.utility.setWaitResponseThreadRunning(false);
                    this.utility.setRecording(false);
                    this.errorCode = "107";
                    this.utility.log(1,
                            "Error(startRecordAndRcg)==>Over MaxWaitTime (startRecordAndRcg): "
                                    + String.valueOf(diff) + ">"
                                    + String.valueOf(MAX_WAIT_TIME) + "("
                                    + this.errorCode + ")");
                    this.utility.setResultText("Error==>Over MaxWaitTime: "
                            + String.valueOf(diff) + ">"
                            + String.valueOf(MAX_WAIT_TIME) + "("
                            + this.errorCode + ")");
                    this.utility.notifyFail("Error==>Over MaxRcgWaitTime: "
                            + String.valueOf(diff) + ">"
                            + String.valueOf(MAX_WAIT_TIME) + "("
                            + this.errorCode + ")");
                    // After this break, recording and waitResponseThreadRunning are both false, so
                    // the code below still enters the result phase.
                    break;
                }
                continue;
            }
        }

        // While not recording, read the recognition result once the response thread has stopped
        Calendar calWaitStart = Calendar.getInstance();
        long diff = 0;
        // Runs only while recording is false. If recording is true here, the method ends without
        // reading a result.
        while (this.utility.recording == false) {
            Calendar calEnd = Calendar.getInstance();
            diff = calEnd.getTimeInMillis() - calWaitStart.getTimeInMillis();
            if (diff > MAX_WAIT_TIME) {
                this.utility.setWaitResponseThreadRunning(false);
                errorCode = "109";
                this.utility.log(1,
                        "Error(startRecordAndRcg)r==>Over MaxRcgWaitTime (startRecordAndRcg): "
                                + String.valueOf(diff) + ">"
                                + String.valueOf(MAX_WAIT_TIME) + "("
                                + this.errorCode + ")");
                this.utility.setResultText("Error==>Over MaxRcgWaitTime: "
                        + String.valueOf(diff) + ">"
                        + String.valueOf(MAX_WAIT_TIME) + "(" + this.errorCode
                        + ")");
                this.utility.notifyFail("Error==>Over MaxRcgWaitTime: "
                        + String.valueOf(diff) + ">"
                        + String.valueOf(MAX_WAIT_TIME) + "("
                        + this.errorCode + ")");
                break;
            }
            // The result is fetched only once waiting has stopped. While the flag stays true, this
            // loop spins until the 109 timeout.
            if (!this.utility.waitResponseThreadRunning) {
                int[] tmpHeader;
                boolean blnRcgDone = true;
                boolean blnGotResult = false;
                int iRetryCount = this.utility.retryCount;
                final long MAX_RCG_WAIT_TIME = this.utility.timeoutMs;

                Calendar calST = Calendar.getInstance();
                // A positive retryCount means SC_ASR_DONE already arrived with its length, so the
                // payload is read directly. Zero means the header loop ended on another response,
                // so SC_ASR_DONE must still be awaited.
                if (iRetryCount > 0) {
                    utility.log(0, "Start Wait for ASR result(1): "
                            + iRetryCount);
                    strRcgResult = this.blockSocket.readBlockData(iRetryCount);

                    Calendar calET = Calendar.getInstance();
                    long diffTime = calET.getTimeInMillis()
                            - calST.getTimeInMillis();
                    // readBlockData gives null on failure and an empty string for zero bytes. Both
                    // leave blnGotResult false, so the 113 text below then replaces "no result".
                    if (strRcgResult != null && strRcgResult.length() > 0) {
                        this.utility.setResultText(strRcgResult);
                        this.utility.notifyFinish(strRcgResult);
                        utility.log(0, "GOT strRcgResult: " + strRcgResult + "(" + diffTime
                                + ")");
                        blnGotResult = true;
                    } else {
                        utility.log(0, "Got ASR_DONE with no result" + strRcgResult + "("
                                + diffTime + ")");
                        this.utility.setResultText("no result");
                        this.utility.notifyFinish("no result");
                    }
                    // Wait for SC_SPEECH_END_ACK after the result
                    tmpHeader = this.blockSocket.readBlockHeader();
                    if ((tmpHeader[1] == 163)
                            && (tmpHeader[0] == 100)
                            && (tmpHeader[3] == 0)) {
                        utility.log(0,
                                "GOT SC_SPEECH_END_ACK(after getting ASR result)");
                    } else {
                        errorCode = "110";
                        utility.log(0,
                                "Error(getRcgResult)==>Got Wrong Ack while waiting for SC_SPEECH_END_ACK(getRcgResult) ["
                                        + tmpHeader[0] + ";" + tmpHeader[1] + ";"
                                        + tmpHeader[2] + ";" + tmpHeader[3] + "]");
                    }
                } else {
                    // Reads headers until SC_ASR_DONE delivers a payload, another valid response
                    // fails the run, a pause stops it, or invalid headers go past
                    // MAX_RCG_WAIT_TIME counted from calST.
                    while (blnRcgDone) {
                        tmpHeader = this.blockSocket.readBlockHeader();
                        if (tmpHeader[1] == 203
                                && (tmpHeader[0] == 100)
                                && (tmpHeader[3] == 0)) {
                            utility.log(0, "Start Wait for ASR result(2): "
                                    + tmpHeader[2]);
                            strRcgResult = this.blockSocket.readBlockData(tmpHeader[2]);
                            this.utility.setResultText(strRcgResult);
                            utility.log(0, "GOT strRcgResult(2): "
                                    + strRcgResult);
                            this.utility.notifyFinish(strRcgResult);
                            blnRcgDone = false;
                            blnGotResult = true;
                        }
                        else if (tmpHeader[1] == 163
                                && (tmpHeader[0] == 100)
                                && (tmpHeader[3] == 0)) {
                            // SC_SPEECH_END_ACK may come before SC_ASR_DONE, so it is skipped and
                            // the loop reads on.
                            utility.log(0,
                                    "Got SC_SPEECH_END_ACK(while waiting SC_ASR_DONE)");
                        } else if (tmpHeader[0] == 100) {
                            this.errorCode = "112";
                            utility.log(1,
                                    "Error(bGetRcgResult)==>Got Wrong Ack while waiting for SC_ASR_DONE(getRcgResult) ["
                                            + tmpHeader[0] + ";" + tmpHeader[1] + ";"
                                            + tmpHeader[2] + ";" + tmpHeader[3] + "]");
                            this.utility.setResultText("Error==>ASR Failed ["
                                    + tmpHeader[0] + ";" + tmpHeader[1] + ";"
                                    + tmpHeader[2] + ";" + tmpHeader[3] + "]");
                            this.utility.notifyFail("Error==>ASR Failed ["
                                    + tmpHeader[0] + ";" + tmpHeader[1] + ";"
                                    + tmpHeader[2] + ";" + tmpHeader[3] + "]");
                            blnRcgDone = false;
                        } else {
                            // Only an invalid header reaches the pause and timeout checks, because
                            // readBlockHeader blocks until bytes arrive.
                            if (this.utility.paused == true) {
                                utility.log(0, "Stop Rcg!");
                                break;
                            }
                            Calendar calET = Calendar.getInstance();

                            diff = calET.getTimeInMillis()
                                    - calST.getTimeInMillis();
                            utility.log(0, "Asr is running...(2)" + String.valueOf(diff));
                            if (diff >= MAX_RCG_WAIT_TIME) {
                                this.errorCode = "111";
                                utility.log(1,
                                        "Error(getRcgResult)==>Over MaxRcgWaitTime("
                                                + String.valueOf(diff) + "): > "
                                                + String.valueOf(MAX_RCG_WAIT_TIME) + "("
                                                + this.errorCode + ")");
                                this.utility.setResultText("Error==>Over MaxRcgWaitTime("
                                        + String.valueOf(diff) + "): > "
                                        + String.valueOf(MAX_RCG_WAIT_TIME) + "("
                                        + this.errorCode + ")");
                                this.utility
                                        .notifyFail("Error==>Over MaxRcgWaitTime("
                                                + String.valueOf(diff)
                                                + "): > "
                                                + String.valueOf(MAX_RCG_WAIT_TIME) + "("
                                                + this.errorCode + ")");
                                break;
                            }
                        }
                    }
                }
                // Any exit without a result, including a pause or a timeout, sets the result text
                // to error 113. No further notification is sent here.
                if (!blnGotResult) {
                    this.errorCode = "113";
                    utility.log(1, "Error(getRcgResult)==>GetRcgResult():failed("
                                    + this.errorCode + ")");
                    this.utility.setResultText("Error(getRcgResult)==>GetRcgResult():failed("
                                    + this.errorCode + ")");
                }
                // Ends the outer loop, so the result phase runs at most once.
                break;
            }
        }
    }
}
