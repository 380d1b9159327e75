package org.taltalix.afpdetect;

import android.util.Log;

import java.io.IOException;

/**
 * 錄音使用的 Thread
 */
class RecordingThread extends Thread
{
    RecordingThread(AudioRecorder recorder)
    {
        this.recorder = recorder;
    }

    public void run()
    {
        try {
            recorder.initRecorder();
            recorder.callback.onStart();
            RecordBuffer audioData = new RecordBuffer(recorder);
            // One second of 16-bit mono audio, e.g. 8000 Hz gives 16000 bytes.
            audioData.allocateBuffer(recorder.sampleRate * 2);
            recorder.audioRecord.startRecording();
            if (recorder.saveToFile)
                recorder.prepareOutput();
            int totalBufferSize = 0;
            long decoder = JNIaHash.init(recorder.sampleRate,
                    recorder.channelCount);
            byte[] fp;

            while (recorder.recording) {
                int bytesRead = recorder.audioRecord.read(audioData.buffer, 0, audioData.buffer.length);
                if (bytesRead < 0)
                    continue;
                if (recorder.saveToFile) {
                    recorder.pcmStream.write(audioData.buffer, 0, bytesRead);
                }

                totalBufferSize += bytesRead;

                audioData.sampleCount = bytesRead / 2;
                fp = JNIaHash.hashByteArray(decoder, audioData.buffer,
                        audioData.sampleCount);
                recorder.callback.onDataReceived();
                // put blocks while the queue is full, which also stalls reading from the
                // microphone.
                recorder.dataQueue.put(fp);
                // The limit is in bytes: durationLimit * rate * 2, e.g. 30 s at 8000 Hz is 480000
                // bytes. Recording continues, and status 4 is sent for every block after that
                // point.
                if (!recorder.unlimited
                        && totalBufferSize > recorder.durationLimit
                        * recorder.sampleRate * 2) {
                    Log.i(AudioRecorder.getLogTag(),
                            "recorder exceed the limit");
                    recorder.callback.onStatusCode(4);
                }
            }
        } catch (Exception e) {
            Log.e(AudioRecorder.getLogTag(),
                    "recorder has been stopped (-1)", e);
            e.printStackTrace();
            recorder.callback.onError(DetectError.COMPUTE_AFP_ERROR.getCode(), DetectError.COMPUTE_AFP_ERROR.toString());
            recorder.releaseRecorder(e);
        }

        // Reached both after a normal stop and after an exception.
        if (recorder.saveToFile) {
            Log.i(AudioRecorder.getLogTag(), "Close afp and pcm file.");
            try {
                if (recorder.pcmStream != null) {
                    recorder.pcmStream.close();
                }

            } catch (IOException e) {
                Log.e(AudioRecorder.getLogTag(),
                        "Closing the record audio output stream error",
                        e);
            }

            recorder.convertPcmToWav();
        }
    }

    final AudioRecorder recorder;
}
