package org.taltalix.afpdetect;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One delayed re-upload of a buffer copy, run on its own Timer thread and reported through the
 * controller's callback.
 */
class ResendTask extends TimerTask {

    private WeakReference<UploadController> controllerRef;
    private BlockingQueue<byte[]> buffer;
    private int resendCount;
    private DetectResult result;
    private int timeout;

    /**
     * Constructor
     * @param buffer copy of the buffer
     * @param resendCount resend count
     * @param resendDelay resend delay
     */
    public ResendTask(UploadController controller,
                      BlockingQueue<byte[]> buffer,
                      int resendCount,
                      int resendDelay) {
        // Weak, so a pending task does not keep the controller alive; run returns early once the
        // controller is collected.
        this.controllerRef = new WeakReference<UploadController>(controller);
        this.result = new DetectResult();
        this.buffer = buffer;
        this.resendCount = resendCount;
        // Sent as resendCompareLength. Example: a 1500 ms delay gives 12000.
        this.timeout = resendDelay * 8;
    }

    @Override
    public void run() {
        UploadController controller = this.controllerRef.get();

        if (controller == null) {
            return;
        }

        // A copy taken from an empty buffer is not posted.
        if (buffer.size() == 0) {
            return;
        }

        ApiClient client = ApiClient.getInstance();

        // post to ACR web server
        JSONObject json = client.post(this.buffer, "https://api.acr.example/acr/v1/acrStr",
                controller.getDeviceId(),
                FingerprintDetector.deviceId, this.timeout);

        // ApiClient returns an empty object on any transport, HTTP or parse failure.
        if (json.length() != 0) {
            try {
                String stat = json.getString("stat");
                if (stat.equals("error")) {
                    int code = json.getInt("code");
                    // Code 110 is reported as an authentication error; unlike UploadThread,
                    // nothing here stops the controller.
                    if (code == 110) {
                        controller.getCallback().onError(DetectError.AUTHENTICATE_ERROR.getCode(),
                                DetectError.AUTHENTICATE_ERROR.toString());
                    } else {
                        controller.getCallback().onError(DetectError.NETWORK_ISSUE.getCode(),
                                DetectError.NETWORK_ISSUE.toString());
                    }
                }
                else {
                    result.channelSource = json.optInt("channel_source", 0);

                    // channelSource 0 reads "channel", any other value reads "channel_id"; a
                    // missing key throws and is reported as a network issue.
                    result.channel = (result.channelSource == 0) ?
                            json.getInt("channel") : json.getInt("channel_id");
                    result.score = json.getInt("rate");
                    result.secondaryAudio = json.optInt("secondary_audio", 0);
                    result.redundantSource = json.optInt("redundant_source", 0);
                    controller.getCallback().onResult(result);
                }
            } catch (JSONException e) {
                Log.e("AFP Uploader", "Error parse JSON", e);
                controller.getCallback().onError(DetectError.NETWORK_ISSUE.getCode(),
                        DetectError.NETWORK_ISSUE.toString());
            }
        } else {
            controller.getCallback().onError(DetectError.NETWORK_ISSUE.getCode(),
                    DetectError.NETWORK_ISSUE.toString());
        }

        // Checked even after an error, using this task's own result.
        if (controller.isFinished() && result.score >= 80.0) {
            controller.getCallback().onStatusCode(1);
        }
    }
}
