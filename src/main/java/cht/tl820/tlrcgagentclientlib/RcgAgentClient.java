/*
 * Records microphone audio and streams it over a BlockSocket to a server session whose header
 * names an ASR type and engine. RecordAndRcg sets up Speex encoding, buffers and a 16 kHz
 * AudioRecord, then starts capture. It then makes sure the socket is connected through
 * startConnection before sending a start request. Once the reply header matches, a GetDataThread
 * and a SendDataThread take over, sharing the socket and the CommonUtility. Failures set a numeric
 * error code, log it, store a result text and notify through CommonUtility. disconnect closes the
 * socket and clears the stored result text.
 */
package cht.tl820.tlrcgagentclientlib;

import android.media.AudioRecord;
import android.util.Log;

import cht.tl820.tlrcgagentclientlib.net.BlockSocket;
import cht.tl820.tlrcgagentclientlib.net.GetDataThread;
import cht.tl820.tlrcgagentclientlib.net.SendDataThread;
import cht.tl820.tlrcgagentclientlib.record.CircularBuffer;
import cht.tl820.tlrcgagentclientlib.record.RecordManager;
import cht.tl820.tlrcgagentclientlib.speex.Encoder;
import cht.tl820.tlrcgagentclientlib.speex.Speex;
import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Calendar;

public class RcgAgentClient {
    /**
     * Shared with both data threads. startConnection holds its monitor for the whole
     * connect-and-handshake sequence.
     */
    public BlockSocket blockSocket;
    public CommonUtility m_clsCommonUtility;
    public GetDataThread m_clsGetDataThread;
    public RecordManager m_clsRecordManager;
    /**
     * When true, RecordAndRcg drops and reopens the connection before starting recognition, even
     * if the socket reports it is connected.
     */
    public boolean m_bReConnent;
    public String m_strErrorCode;
    /**
     * Mode 0 lets recordings shorter than 10 seconds use a smaller audio buffer. Any other mode
     * uses the 320000-byte buffer.
     */
    public int m_iRecordMode;
    /**
     * Recording limit in milliseconds. It is copied into the RecordManager at the start of each
     * run and used to size the buffer.
     */
    public long m_lMaxRecordTime;
    public Thread m_thdRecordAndRcg;
    /**
     * Holds the thread wrapping SendDataThread. It is set only after the server acknowledges the
     * start request.
     */
    public Thread m_thdSendData;

    /**
     * Connects the socket, retrying for about five seconds, then performs the handshake with a
     * header built from the socket's settings. Returns true only if both steps succeed. On failure
     * it notifies a network failure and clears the recording flags.
     */
    public final boolean startConnection() {
        BlockSocket blockSocket1 = this.blockSocket;
        boolean isConnected;
        // Running under the socket's monitor keeps the fields this sequence replaces (socket,
        // streams, error code) from being changed midway by other code synchronizing on the same
        // object.
        synchronized (blockSocket1) {
            String strTmp = "AsrType:" + blockSocket1.asrType + ",ClientName:" + blockSocket1.clientName + ",AsrEngName:" + blockSocket1.asrEngName + ",MaxCandidateNum:" + blockSocket1.maxCandidateNum + ",";
            // A previous session ID, when set, is appended after the trailing comma of the header.
            if (blockSocket1.strLastSessionID != "") {
                strTmp = strTmp + blockSocket1.strLastSessionID;
            }
            blockSocket1.utility.log(0, "startConn with header ==> " + strTmp);
            Calendar calStart = Calendar.getInstance();
            long elapsedMs = 0;
            boolean isConnected_socket = false;
            // Retry connecting until connected or 5 seconds have passed
            while (!blockSocket1.isConnected()) {
                // Closes whatever an earlier attempt left open before a fresh Socket replaces it.
                blockSocket1.stopConn2();

                try {
                    blockSocket1.socket = new Socket();
                    blockSocket1.utility.log(0, "Connect to(" + blockSocket1.serverHost + ":" + blockSocket1.serverPort + ")");
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(blockSocket1.serverHost, blockSocket1.serverPort);
                    blockSocket1.socket.setKeepAlive(true);
                    // Relative priorities in java.net.Socket terms: bandwidth 3 ranks highest,
                    // then connection time 2, then latency 1.
                    blockSocket1.socket.setPerformancePreferences(2, 1, 3);
                    // Each attempt may block up to 2000 ms. The buffered streams below are created
                    // only if the connect succeeds.
                    blockSocket1.socket.connect(inetSocketAddress, 2000);
                    blockSocket1.output = new BufferedOutputStream(blockSocket1.socket.getOutputStream(), 8192);
                    blockSocket1.input = new BufferedInputStream(blockSocket1.socket.getInputStream(), 8192);
                    isConnected_socket = true;
                } catch (IOException exception) {
                    blockSocket1.errorCode = "301";
                    blockSocket1.utility.log(1, "Exception(startConn)==>" + exception.getMessage() + "(" + blockSocket1.errorCode + ")");
                    blockSocket1.utility.setResultText("Exception==>" + exception.getMessage() + "(" + blockSocket1.errorCode + ")");
                }

                // Elapsed time is checked only after an attempt finishes, so the loop can overrun
                // 5000 ms by one attempt. For example, timeouts ending near 2000, 4000 and 6000 ms
                // mean the third triggers error 319 at roughly 6 seconds. Connections refused at
                // once make the loop retry rapidly until the limit.
                elapsedMs = Calendar.getInstance().getTimeInMillis() - calStart.getTimeInMillis();
                if (elapsedMs > 5000L) {
                    blockSocket1.errorCode = "319";
                    blockSocket1.utility.log(1, "Error(startConn)==>Connect Failed (" + blockSocket1.serverHost + ":" + blockSocket1.serverPort + ")(" + elapsedMs + ")(" + blockSocket1.errorCode + ")");
                    break;
                }
            }

            // This flag is true only if some attempt opened the socket and both streams. The
            // handshake then decides the final result, and an IOException there gives error 302.
            if (isConnected_socket) {
                blockSocket1.utility.log(0, "Connect Success(" + blockSocket1.serverHost + ":" + blockSocket1.serverPort + "):" + elapsedMs);

                try {
                    isConnected = blockSocket1.handShake(strTmp);
                } catch (IOException e) {
                    blockSocket1.errorCode = "302";
                    blockSocket1.utility.log(1, "Exception(startConn)==>" + e.getMessage() + "(" + blockSocket1.errorCode + ")");
                    isConnected = false;
                }
            } else {
                isConnected = false;
            }
            // Any failure, whether a connect error, a timeout or a handshake failure, clears the
            // socket utility's wait-response and recording flags while the lock is still held.
            if (!isConnected) {
                blockSocket1.utility.setWaitResponseThreadRunning(false);
                blockSocket1.utility.setRecording(false);
            }
        }
        // These notifications happen outside the socket lock. The client's utility passes on
        // whatever result text it currently holds.
        if (!isConnected) {
            CommonUtility commonUtility = this.m_clsCommonUtility;
            commonUtility.notifyNetworkFail(commonUtility.resultText);
        }
        if (!isConnected) {
            CommonUtility commonUtility = this.m_clsCommonUtility;
            if (commonUtility.recording) {
                commonUtility.setRecording(false);
            }
        }
        this.m_clsCommonUtility.log(0, "startConn():" + isConnected);
        return isConnected;
    }

    /**
     * Closes the connection, then clears the stored result text under the utility's lock, so a
     * later failure notice in startConnection does not carry an old message.
     */
    public final void disconnect() {
        this.blockSocket.stopConn2();
        CommonUtility commonUtility = this.m_clsCommonUtility;
        synchronized (commonUtility) {
            commonUtility.resultText = null;
        }
    }

    /**
     * Performs one recording-and-recognition session up to the hand-off to the data threads. Each
     * early return happens only after an error has been reported.
     */
    public class RecordAndRcg implements Runnable {
        @Override
        public final void run() {
            // Starts zeroed and is replaced by the reply header read from the server.
            int[] arrAck = new int[4];
            CommonUtility clientUtility = RcgAgentClient.this.m_clsCommonUtility;
            // The retry counter is reset at the start of every session.
            clientUtility.retryCount = 0;
            synchronized (clientUtility) {
            }

            RecordManager recordManager = RcgAgentClient.this.m_clsRecordManager;
            // Limit and mode are read once, so changes to the client fields during this run do not
            // affect it.
            long lMaxRecordTime = RcgAgentClient.this.m_lMaxRecordTime;
            int iRecordMode = RcgAgentClient.this.m_iRecordMode;
            Encoder encoder = new Encoder();
            Speex speex = encoder.speex = new Speex();
            // Loading the native TLSpeex library and opening the codec happen together. Any
            // Throwable, including a missing library, is only printed, and recording continues
            // with the encoder as it stands.
            try {
                System.loadLibrary("TLSpeex");
                speex.open(10);
                encoder.frameSize = encoder.speex.getFrameSize();
                Log.d("Encoder", "iFrameSize = " + encoder.frameSize);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            recordManager.speex = encoder;
            recordManager.maxRecordTime = lMaxRecordTime;
            CommonUtility recordUtility = recordManager.utility;
            // Clears the recorder's running and stopped flags and rewinds the write position, so
            // state from an earlier session is not carried over.
            recordUtility.running = false;
            recordUtility.stopped = false;
            recordManager.bufferWritePos = 0;
            recordUtility.setRecording(true);
            recordManager.startTime = Calendar.getInstance();
            // Short recordings only buffer their own length of 256 kbit/s audio
            if (iRecordMode == 0 && lMaxRecordTime < 10000L) {
                // Seconds are truncated before scaling: 5500 ms gives 5 * 256000 / 8 = 160000
                // bytes. The rate equals the 16 kHz, 16-bit mono format of the AudioRecord below.
                recordManager.bufferLimit = (int) (lMaxRecordTime / 1000L * 256000L / 8L);
            } else {
                // 320000 bytes is the ten-second size at the same rate (10 * 256000 / 8).
                recordManager.bufferLimit = 320000;
            }
            // Both buffers are dropped first, so a failed allocation cannot leave buffers from a
            // previous session in place.
            recordManager.circularBuffer = null;
            recordManager.pcmBuffer = null;
            try {
                recordManager.circularBuffer = new CircularBuffer(recordManager.utility, recordManager.bufferLimit);
                recordManager.pcmBuffer = new byte[recordManager.bufferLimit];
            } catch (OutOfMemoryError error) {
                // On the first OutOfMemoryError, garbage collection is requested and allocation is
                // retried once. A second failure ends the session with error 200.
                System.gc();
                Log.e("ERROR_DEBUG", "[gc==>m_cbCircularBuffer]" + recordManager.bufferLimit);
                try {
                    recordManager.circularBuffer = new CircularBuffer(recordManager.utility, recordManager.bufferLimit);
                    recordManager.pcmBuffer = new byte[recordManager.bufferLimit];
                } catch (OutOfMemoryError error2) {
                    recordManager.errorCode = "200";
                    recordManager.utility.log(1, "Exception(vStartRecord)==>" + error2.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.utility.setResultText("Exception==>" + error2.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.utility.notifyRecordFail("Exception==>" + error2.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.stopRecord2("200");
                    return;
                }
            }

            synchronized (recordManager.lock) {
                try {
                    // Requests twenty times the platform minimum buffer for 16000 Hz, mono (16)
                    // and 16-bit PCM (2). Audio source 1 is the microphone.
                    recordManager.bufferSizeInBytes = AudioRecord.getMinBufferSize(16000, 16, 2) * 20;
                    recordManager.audioRecord = new AudioRecord(1, 16000, 16, 2, recordManager.bufferSizeInBytes);
                } catch (IllegalArgumentException e) {
                    recordManager.errorCode = "201";
                    recordManager.utility.log(1, "Exception(vStartRecord)==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.utility.setResultText("Exception==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.utility.notifyRecordFail("Exception==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.stopRecord2("201");
                    return;
                } catch (Exception e) {
                    recordManager.errorCode = "202";
                    recordManager.utility.log(1, "Exception(vStartRecord)==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.utility.setResultText("Exception==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.utility.notifyRecordFail("Exception==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                    recordManager.stopRecord2("202");
                    return;
                }
            }
            // The recorder thread starts before startRecording is called. The record-start
            // callback is posted to the utility's handler, so listeners run on that handler's
            // thread.
            RecordManager.RecorderThread recorderThread = recordManager.new RecorderThread();
            (recordManager.thread = new Thread(recorderThread)).start();
            recordManager.utility.log(0, "startRecord(" + lMaxRecordTime + ");m_iBufferSizeInBytes: " + recordManager.bufferSizeInBytes);
            CommonUtility callbackUtility = recordManager.utility;
            synchronized (callbackUtility.lock) {
                callbackUtility.handler.post(callbackUtility.new TaskOnRcgACRecordStart());
            }
            try {
                // If capture cannot start, error 203 is reported and the recording flag cleared,
                // and the session ends before any network work.
                recordManager.audioRecord.startRecording();
            } catch (Exception e) {
                recordManager.errorCode = "203";
                recordManager.utility.log(1, "Exception(vStartRecord)==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                recordManager.utility.setResultText("Exception==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                recordManager.utility.notifyRecordFail("Exception==>" + e.getMessage() + "(" + recordManager.errorCode + ")");
                recordManager.utility.setRecording(false);
                return;
            }

            // Connecting happens only after capture has begun. A forced reconnect or a dropped
            // socket triggers a full disconnect and a new connect. A failed connect simply
            // returns, since startConnection has already reported it.
            if (RcgAgentClient.this.m_bReConnent || !RcgAgentClient.this.blockSocket.isConnected()) {
                RcgAgentClient.this.m_clsCommonUtility.log(0, "bReConnent:" + RcgAgentClient.this.m_bReConnent);
                RcgAgentClient.this.disconnect();
                if (!RcgAgentClient.this.startConnection())
                    return;
            }

            try {
                // Sends a header-only block of type 59 with no payload, then blocks until the
                // four-field reply header arrives. An IOException in either step is error 101.
                RcgAgentClient.this.blockSocket.sendBlockData(59, 0, (byte[]) null);
                arrAck = RcgAgentClient.this.blockSocket.readBlockHeader();
            } catch (IOException ioException) {
                RcgAgentClient.this.m_strErrorCode = "101";
                RcgAgentClient.this.m_clsCommonUtility.log(1, "Exception(startRecordAndRcg)==>" + ioException.getMessage() + "(" + RcgAgentClient.this.m_strErrorCode + ")");
                RcgAgentClient.this.m_clsCommonUtility.setResultText("Exception==>" + ioException.getMessage() + "(" + RcgAgentClient.this.m_strErrorCode + ")");
                RcgAgentClient.this.m_clsCommonUtility.notifyNetworkFail("Exception==>" + ioException.getMessage() + "(" + RcgAgentClient.this.m_strErrorCode + ")");
                RcgAgentClient.this.m_clsCommonUtility.setRecording(false);
                return;
            }
            // Expect SC_START_RCG_ACK before starting the data threads
            if (arrAck[1] == 159 && arrAck[0] == 100 && arrAck[3] == 0) {
                // The reader is started directly as a Thread. The sender is a Runnable wrapped in
                // a new Thread and is also given the RecordManager. Both share the same socket and
                // utility.
                GetDataThread getDataThread = new GetDataThread();
                getDataThread.blockSocket = RcgAgentClient.this.blockSocket;
                getDataThread.utility = RcgAgentClient.this.m_clsCommonUtility;
                RcgAgentClient.this.m_clsGetDataThread = getDataThread;
                getDataThread.start();
                SendDataThread thread = new SendDataThread();
                thread.blockSocket = RcgAgentClient.this.blockSocket;
                thread.utility = RcgAgentClient.this.m_clsCommonUtility;
                thread.recordManager = RcgAgentClient.this.m_clsRecordManager;
                RcgAgentClient.this.m_thdSendData = new Thread(thread);
                RcgAgentClient.this.m_thdSendData.start();
            } else {
                // Any other reply header is error 105. The same four bracketed values are logged,
                // stored as result text and passed to notifyFail, then recording stops and the
                // connection is closed.
                RcgAgentClient.this.m_strErrorCode = "105";
                CommonUtility commonUtility = RcgAgentClient.this.m_clsCommonUtility;
                StringBuilder strTmpSB = new StringBuilder();
                strTmpSB.append("Error(startRecordAndRcg)==>Got Wrong Ack while waiting for SC_START_RCG_ACK [");
                strTmpSB.append(arrAck[0]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[1]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[2]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[3]);
                strTmpSB.append("](");
                strTmpSB.append(RcgAgentClient.this.m_strErrorCode);
                strTmpSB.append(")");
                commonUtility.log(1, strTmpSB.toString());
                commonUtility = RcgAgentClient.this.m_clsCommonUtility;
                strTmpSB = new StringBuilder();
                strTmpSB.append("Error==>Connect Failed [");
                strTmpSB.append(arrAck[0]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[1]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[2]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[3]);
                strTmpSB.append("](");
                strTmpSB.append(RcgAgentClient.this.m_strErrorCode);
                strTmpSB.append(")");
                commonUtility.setResultText(strTmpSB.toString());
                commonUtility = RcgAgentClient.this.m_clsCommonUtility;
                strTmpSB = new StringBuilder();
                strTmpSB.append("Error==>Connect Failed [");
                strTmpSB.append(arrAck[0]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[1]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[2]);
                strTmpSB.append(";");
                strTmpSB.append(arrAck[3]);
                strTmpSB.append("](");
                strTmpSB.append(RcgAgentClient.this.m_strErrorCode);
                strTmpSB.append(")");
                commonUtility.notifyFail(strTmpSB.toString());
                RcgAgentClient.this.m_clsCommonUtility.setRecording(false);
                RcgAgentClient.this.disconnect();
            }
        }
    }
}
