/*
 * Frames the client's exchanges with the recognition server over one socket. sendBlockData writes
 * a 16-byte header and an optional payload, readBlockHeader reads one header back, and
 * readBlockData reads a payload whose length a header announced and decodes it as Big5. handShake
 * sends command 56, reads a header, and accepts only a reply with magic 100, command 156 and a
 * zero fourth int. The socket and buffered streams are public fields set outside this class, so
 * isConnected is checked before each exchange. Failures set an errorCode string, log it and set
 * the result text on the shared CommonUtility; several also clear the waiting and recording flags
 * so the worker threads wind down.
 */
package cht.tl820.tlrcgagentclientlib.net;

import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Exchanges blocks with the recognition server. Every block starts with a
 * 16-byte header of four little-endian ints (magic, command, length, 0),
 * optionally followed by a payload.
 */
public class BlockSocket {
	//Settings
    public String serverHost;
    public int serverPort;
    public String asrType;
    public String clientName;
    public String asrEngName;
    public int maxCandidateNum;
    public String infos;

    /**
     * Must be connected, with input and output wrapping its streams, before any send or read.
     * stopConn2 sets it to null so that isConnected then returns false.
     */
    public Socket socket;
    public String strLastSessionID = "";

    /**
     * Holds the code of the latest failure. Each failure overwrites it, and nothing in this class
     * resets it on success.
     */
    public String errorCode;
    public CommonUtility utility;

    // Buffered streams for reading and writing data on the socket
    public BufferedInputStream input;
    public BufferedOutputStream output;

    /**
     * Sends a block header followed by the payload.
     *
     * @param _command
     *            command code
     * @param _len
     *            payload length
     * @param _byData
     *            payload, may be null
     * @throws IOException
     *             if writing to the socket fails
     */
    public final void sendBlockData(int _command, int _len, byte[] _byData)
            throws IOException {

        // Without a connection the method records 317 and returns without throwing, so a caller
        // such as handShake carries on to read a header.
        if (!isConnected()) {
            this.errorCode = "317";
            this.utility.log(1, "Error(sendBlockData)==>Connect Failed("
                    + this.errorCode + ")");
            this.utility.setResultText("Error==>Connect Failed("
                    + this.errorCode + ")");
            return;
        }

        final int HEADER_SIZE = 16;
        byte[] byHeader = new byte[HEADER_SIZE];
        int[] intHeader = new int[4];
        // The header holds magic 100, the command, the payload length and a reserved 0. handShake
        // and GetDataThread check the magic and the zero fourth int in replies.
        intHeader[0] = 100;
        intHeader[1] = _command;
        intHeader[2] = _len;
        intHeader[3] = 0;
        // Each int is written low byte first. For example, a _len of 300 (0x12C) becomes bytes
        // 0x2C, 0x01, 0x00, 0x00 at offsets 8 to 11.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                byHeader[j + i * 4] = (byte) ((intHeader[i] >> (j * 8)) & 0x000000FF);
            }
        }

        this.utility.log(0, "sendBlockData[" + intHeader[0] + ":"
                + intHeader[1] + ":" + intHeader[2] + ":" + intHeader[3] + "]"
                + _len);
        output.write(byHeader);
        // The header always announces _len, so a non-null _byData must hold at least _len bytes.
        // With null or zero, only the 16 header bytes go out, as for command 63.
        if (_byData != null && _len > 0)
            output.write(_byData, 0, _len);
        // The flush pushes the block out of the buffered stream before any reply is awaited.
        // handShake reads the reply right after this returns.
        output.flush();

        this.utility.log(0, "sendBlockData Done");
    }

    /**
     * Reads a block header.
     *
     * @return the four header ints, all 0 if nothing could be read
     */
    public final int[] readBlockHeader() {
        final int HEADER_SIZE = 16;
        byte[] byHeader = new byte[HEADER_SIZE];
        int[] intHeader = new int[4];

        // Zeroed first so every failure path returns magic 0, which handShake and GetDataThread
        // treat as a wrong ack.
        for (int i = 0; i < 4; i++) {
            intHeader[i] = 0;
        }

        if (!isConnected()) {
            this.errorCode = "320";
            this.utility.log(1, "Error(getBlockHeader)==>Connect Failed("
                    + this.errorCode + ")");
            this.utility.setResultText("Error==>Connect Failed("
                    + this.errorCode + ")");
        } else {
            try {
                // A zero timeout makes each read block until data or end of stream arrives, so
                // this call can wait without bound.
                socket.setSoTimeout(0);
                int iLength = 0;
                int iRead;
                // read may return fewer bytes than asked for, so the loop adds up partial reads
                // until all 16 bytes are in. A return of -1 at end of stream stops it early.
                while (iLength < HEADER_SIZE
                        && (iRead = input.read(byHeader, iLength, HEADER_SIZE - iLength)) > 0) {
                    iLength += iRead;
                }

                // The header is decoded only when all 16 bytes have been read. If the stream
                // ends first, all four ints stay 0.
                if (iLength == HEADER_SIZE) {
                    for (int i = 0; i < 4; i++) {
                        for (int j = 0; j < 4; j++) {
                            // Rebuilds each int low byte first, masking with 0xFF so negative
                            // bytes don't sign-extend. Bytes 0x9C, 0, 0, 0 give 156 rather than
                            // -100.
                            intHeader[i] += (byHeader[j + i * 4] & 0x000000FF) << (1 * j * 8);
                        }
                    }
                }

                this.utility.log(0, "Got Ack: " + intHeader[0] + ";"
                        + intHeader[1] + ";" + intHeader[2] + ";"
                        + intHeader[3]);
            } catch (IOException e) {
                // An I/O failure returns the all-zero header. Clearing the flags ends
                // GetDataThread's header loop and SendDataThread's recording branch.
                errorCode = "306";
                this.utility.log(1, "Exception(getBlockHeader)==>"
                        + e.getMessage() + "(" + errorCode + ")");
                this.utility.setResultText("Exception==>" + e.getMessage() + "("
                        + errorCode + ")");
                this.utility.setWaitResponseThreadRunning(false);
                this.utility.setRecording(false);
            }
        }
        return intHeader;
    }

    /**
     * Sends the handshake data and checks the server's acknowledgement.
     *
     * @param _handShakeData
     *            handshake payload
     * @return true if the server acknowledged the handshake
     */
    public final synchronized boolean handShake(String _handShakeData) throws IOException {
        int[] intHeader;

        if (!isConnected()) {
            this.errorCode = "320";
            this.utility.log(1, "Error(handShake)==>Connect Failed("
                    + this.errorCode + ")");
            this.utility.setResultText("Error==>Connect Failed("
                    + this.errorCode + ")");
            return false;
        }

        // Sends the text encoded in the platform default charset, then blocks in readBlockHeader
        // for the reply. Because the method is synchronized, it cannot interleave with stopConn2
        // on the same object.
        try {
            // 56: handshake command
            byte[] byHandShake = _handShakeData.getBytes();
            sendBlockData(56, byHandShake.length,
                    byHandShake);

            intHeader = readBlockHeader();

            // readBlockHeader catches its own I/O errors, so a failed read reaches this check as
            // an all-zero header and is reported as 315. The length field of the reply is not
            // checked.
            if ((intHeader[1] != 156) || (intHeader[0] != 100)
                    || (intHeader[3] != 0)) {
                errorCode = "315";
                this.utility.log(1, "Error(handShake)==>"
                        + "Got Wrong Ack while SendHeader" + " ["
                        + intHeader[0] + ";" + intHeader[1] + ";" + intHeader[2]
                        + ";" + intHeader[3] + "](" + errorCode + ")");
                this.utility.setResultText("Error==>Connect Failed" + " ["
                        + intHeader[0] + ";" + intHeader[1] + ";" + intHeader[2]
                        + ";" + intHeader[3] + "](" + errorCode + ")");
                this.utility.setWaitResponseThreadRunning(false);
                this.utility.setRecording(false);
                return false;
            }

        } catch (IOException e) {
            errorCode = "305";
            this.utility.log(1, "Exception(handShake)==>" + e.getMessage()
                    + "(" + errorCode + ")");
            this.utility.setResultText("Exception==>" + e.getMessage() + "("
                    + errorCode + ")");
            this.utility.setWaitResponseThreadRunning(false);
            this.utility.setRecording(false);
            return false;
        }

        return true;
    }
    /**
     * isConnected.
     *
     * @return true if the socket exists and is connected
     */
    public final boolean isConnected() {
        // Socket.isConnected stays true after a connected socket is closed or the peer goes away.
        // This check therefore relies on stopConn2 nulling the field, and a dropped link shows up
        // later as a short read.
        return this.socket != null && this.socket.isConnected();
    }

    /**
     * Closes the streams and the socket.
     */
    public final synchronized void stopConn2(){
        this.utility.log(0, "stopConn()");
        try {
            // The output is closed in its own try, so a failure there still lets the input and the
            // socket be closed.
            if (this.output!= null) {
                try {
                    this.output.close();
                } catch (IOException e) {
                    errorCode = "304";
                    this.utility.log(1, "Exception(vStopConn)==>" + e.getMessage()
                            + "(" + errorCode + ")");
                }
            }

            if (this.input!= null) {
                this.input.close();
            }

            if (this.socket != null) {
                this.socket.close();
                // Once the field is null, later sends and reads fail at once with their own error
                // codes instead of using a closed socket.
                this.socket = null;
            }
        } catch (UnknownHostException e) {
            errorCode = "303";
            this.utility.log(1, "Exception(vStopConn)==>" + e.getMessage()
                    + "(" + errorCode + ")");
        } catch (IOException e) {
            errorCode = "304";
            this.utility.log(1, "Exception(vStopConn)==>" + e.getMessage()
                    + "(" + errorCode + ")");
        }

    }

    /**
     * Reads a block payload of the given length and decodes it as Big5.
     *
     * @param _iLength
     *            payload length
     * @return the decoded text, or null on failure
     */
    public final String readBlockData(int _iLength) {
        String strData = null;

        // Zero or negative lengths return null without touching the stream. GetDataThread passes a
        // header's length field here.
        if (_iLength <= 0) {
            this.utility.log(1, "getBlockData Length<=0");
            return null;
        }

        if (!isConnected()) {
            this.errorCode = "318";
            this.utility.log(1, "Error(getBlockData)==>Connect Failed("
                    + this.errorCode + ")");
            this.utility.setResultText("Error==>Connect Failed("
                    + this.errorCode + ")");
            this.utility.setWaitResponseThreadRunning(false);
            this.utility.setRecording(false);
            return null;
        }

        // For lengths up to 1024 this array is filled by repeated reads and trimmed if the stream
        // ends early. For longer payloads it is replaced by the collected bytes.
        byte byData[] = new byte[Math.min(_iLength, 1024)];
        ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(_iLength, 1024));
        try {
            int iRecvLength;
            if (_iLength > 1024) {
                // read in chunks of at most 1024 bytes
                byte[] bt = new byte[1024];
                iRecvLength = 0;
                int selectResult = 0;
                while (iRecvLength < _iLength) {
                    // Each request asks for the smaller of 1024 and what is still owed, so the
                    // read never takes bytes of the next block. For 2500 bytes with full reads,
                    // the requests are 1024, 1024 and then 452.
                    if (1024 < _iLength - iRecvLength)
                        selectResult = 1024;
                    else
                        selectResult = _iLength - iRecvLength;
                    int iLength = input.read(bt,0,selectResult);
                    utility.log(0, "Got length: " + iLength);
                    // End of stream leaves the loop with fewer bytes than announced, and the
                    // shorter text is still decoded and returned.
                    if (iLength < 0)
                        break;
                    received.write(bt, 0, iLength);
                    iRecvLength += iLength;
                }
                utility.log(0, "Total got length: " + iRecvLength);
            } else {
                iRecvLength = 0;
                int iLength;
                while (iRecvLength < _iLength
                        && (iLength = input.read(byData, iRecvLength, _iLength - iRecvLength)) > 0) {
                    iRecvLength += iLength;
                }
                utility.log(0, "Total got length: " + iRecvLength);
                if (iRecvLength < _iLength)
                    byData = Arrays.copyOf(byData, iRecvLength);

            }

        } catch (IOException e) {
            errorCode = "307";
            this.utility.log(1, "Exception(handShake)==>" + e.getMessage()
                    + "(" + errorCode + ")");
            this.utility.setResultText("Exception==>" + e.getMessage() + "("
                    + errorCode + ")");
            this.utility.setWaitResponseThreadRunning(false);
            this.utility.setRecording(false);
        }
        // This runs after the try, so in the chunked path the bytes received before an exception
        // are still decoded.
        if (_iLength > 1024) {
            byData = received.toByteArray();
        }
        try {
            // An unknown charset raises UnsupportedEncodingException, which is an IOException, and
            // leaves strData null. Zero bytes decode to an empty string.
            strData = new String(byData, "Big5");
        } catch (IOException e) {
            errorCode = "308";
            this.utility.log(1, "Exception(handShake)==>" + e.getMessage()
                    + "(" + errorCode + ")");
            this.utility.setResultText("Exception==>" + e.getMessage() + "("
                    + errorCode + ")");
            this.utility.setWaitResponseThreadRunning(false);
            this.utility.setRecording(false);
        }
        this.utility.log(0, "Got Data: "
                + strData);
        return strData;
    }
}
