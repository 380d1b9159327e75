package org.taltalix.afpdetect;

/**
 * A Listener of callback of detection
 *
 */
interface DetectListener {

    /**
     * When an error was occurred in the detection
     *
     * @param code error code
     * @param message error message
     */
    void onError(int code, String message);

    /**
     * When the detection produced a matching result
     *
     * @param message the matching result
     */
    void onResult(DetectResult message);

    /**
     * When the detection reports a status of the device
     *
     * @param code status code
     */
    void onStatusCode(int code);

    /**
     * When the recording is started
     */
    void onStart();

    /**
     * When the recorded audio file has been processed
     */
    void onFinish();

    /**
     * When a block of recorded audio has been hashed
     */
    void onDataReceived();
}
