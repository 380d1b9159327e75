package org.taltalix.afpdetect;

import android.util.Log;

import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every 500 ms, once the shared buffer holds 1024 bytes, posts a copy without resendCompareLength
 * and reports the server's answer.
 */
class UploadThread extends Thread {

    final UploadController controller;
    private ApiClient client = ApiClient.getInstance();
    private DetectResult result = new DetectResult();

    public UploadThread(UploadController controller) {
        this.controller = controller;
    }

    public void reportError() {
        controller.reportError();
    }

    /**
     * Called from stopOnTimeout on another thread; reports the last result and status 1 but does
     * not end the loop itself.
     */
    public void stopThread() {
        Log.d("AFP Uploader", "stopThread");
        synchronized (this) {
            controller.getCallback().onResult(result);
        }
        controller.getCallback().onStatusCode(1);
    }

    @Override
    public void run() {
        BlockingQueue<byte[]> bufferSnapshot;

        this.controller.getCallback().onStart();

        while (!controller.isStopped()) {
            try {
                // An interrupt from stop is only logged; the loop ends through the stopped check.
                sleep(500L); // send every 500ms
            } catch (InterruptedException e) {
                Log.e("AFP Uploader", "thread cannot sleep (-1)");
            }

            // only start when buffer not less than 1024
            if (controller.bufferSize(controller.getBuffer())
                    < 1024) {
                continue;
            }

            // prepare buffer snapshot
            bufferSnapshot = new LinkedBlockingQueue<>();

            // Cloned chunks keep the posted bytes fixed while the producer keeps writing the
            // shared buffer.
            for (byte[] target : controller.getBuffer()) {
                try {
                    bufferSnapshot.put(target.clone());
                } catch (InterruptedException e) {
                    Log.e("AFP Uploader", "queue put error (-1)");
                }
            }

            // schedule if current post over retry N times
            if (controller.incrementResendCount()
                    >= 5) {
                // Reached on pass 5 and on every later pass, because the count is never reset.
                BlockingQueue<byte[]> resendQueue = new LinkedBlockingQueue<>();

                for (byte[] target : controller.getBuffer()) {
                    try {
                        resendQueue.put(target.clone());
                    } catch (InterruptedException e) {
                        Log.e("AFP Uploader", "resend queue put error (-1)");
                    }
                }

                // The delay grows 500 ms per resend and stops at 4000: 1000, 1500, and so on up to
                // 4000.
                if (controller.getResendDelay() < 4000) {
                    controller.setResendDelay(controller.getResendDelay() + 500);
                }

                Timer resendTimer = new Timer();

                resendTimer.schedule(new ResendTask(controller, resendQueue,
                        controller.getResendCount(),
                        controller.getResendDelay()),
                        controller.getResendDelay());
                controller.getTimers().add(resendTimer);
            }

            // post to ACR web server
            JSONObject json = client.post(bufferSnapshot,
                    "https://api.acr.example/acr/v1/acrStr",
                    controller.getDeviceId(),
                    FingerprintDetector.deviceId);

            if (json.length() != 0) {
                try {
                    String stat = json.getString("stat");
                    if (stat.equals("error")) {
                        int code = json.getInt("code");
                        // An authentication error sends status 3 and ends the thread without
                        // setting stopped.
                        if (code == 110) {
                            controller.getCallback().onError(DetectError.AUTHENTICATE_ERROR.getCode(),
                                    DetectError.AUTHENTICATE_ERROR.toString());
                            reportError();
                            return;
                        } else {
                            controller.getCallback().onError(DetectError.NETWORK_ISSUE.getCode(),
                                    DetectError.NETWORK_ISSUE.toString());
                        }
                    }
                    else {
                        synchronized (this) {
                        result.channelSource = json.optInt("channel_source", 0);

                        // channelSource 0 reads "channel", any other value reads "channel_id"; a
                        // missing key throws and is reported as a network issue.
                        result.channel = (result.channelSource == 0) ?
                                json.getInt("channel") : json.getInt("channel_id");
                        result.score = json.getInt("rate");
                        result.secondaryAudio = json.optInt("secondary_audio", 0);
                        result.redundantSource = json.optInt("redundant_source", 0);
                        }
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

            // result keeps the values of the last successful answer, so a failed pass can still
            // send status 1 from an earlier score.
            if (result.score >= 80.0 && controller.isFinished()) {
                controller.getCallback().onStatusCode(1);
            }

            // upload only once in this mode
            if (controller.getMode() == 1) {
                // Mode 1 leaves after one post, without trimming the buffer or setting stopped.
                break;
            }

            // While (Buffer.length >= MIN_BUFFER_LIMIT) Buffer.pop_front();
            while (true) {
                // Drops the oldest chunks until fewer than 1024 bytes remain, so the next post
                // waits for new data.
                if (controller.bufferSize(controller.getBuffer())
                            < 1024) {
                    break;
                }
                controller.getBuffer().poll();
            }
        }
    }
}
