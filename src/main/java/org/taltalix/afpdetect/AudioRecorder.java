package org.taltalix.afpdetect;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;

class AudioRecorder {

    private static final String logTag = "aw";
    AudioRecord audioRecord;
    /**
     * Replaced by findSampleRate in initRecorder. The hash init and the duration limit both use
     * this value.
     */
    int sampleRate = 8000;
    int channelCount = 1;
    boolean recording = false;
    DetectListener callback;
    BufferedOutputStream pcmStream;
    boolean unlimited ;
    BlockingQueue<byte[]> dataQueue;
    private String fileTimestamp;
    private long startTimeMillis;
    /**
     * start() creates a thread only when this is not 1. With 1, recordThread must already exist
     * and must not have been started yet.
     */
    private int recordMode = 2;
    int durationLimit;
    private Thread recordThread;
    boolean saveToFile;

    static String getLogTag() {
        return logTag;
    }

    /**
     * Returns the first rate with a positive minimum buffer size, tried in the order 8000, 48000,
     * 44100. AudioRecord reports errors as negative values, so -1 means no rate was usable.
     */
    private int findSampleRate() {
        int rate = -1;
        int[] sampleRates = {8000, 48000, 44100};

        for (int _rate : sampleRates) {
            int bufferSize = AudioRecord.getMinBufferSize(_rate,
                    AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
            if (bufferSize > 0) {
                return _rate;
            }
        }
        return rate;
    }

    public AudioRecorder(boolean unlimited, long startTimeMillis,
            boolean saveToFile) {
        this.unlimited = unlimited;
        this.startTimeMillis = startTimeMillis;
        this.saveToFile = saveToFile;
    }

    /**
     * releaseRecorder clears recording, which ends the loop in RecordingThread. The thread is not
     * joined, so it closes the pcm file and converts it on its own.
     */
    public void stop() {
        releaseRecorder(null);
        if (recordThread != null) {
            recordThread = null;
        }
    }

    /**
     * WAV header fields are little-endian while RandomAccessFile writes big-endian, hence the
     * reverseBytes calls. The two size fields are patched after the copy.
     */
    void convertPcmToWav() {
        FileInputStream inputStream = null;
        RandomAccessFile wavFile = null;

        try {
            File myDirectory = new File(AfpConfig.appContext.getFilesDir().getPath()
                    + "/recordedaudio");
            if (!myDirectory.exists()) {
                myDirectory.mkdirs();
            }
            String path = AfpConfig.appContext.getFilesDir().getPath() + "/recordedaudio";
            // The name uses the start time to the second, so a second run with the same name
            // overwrites the file. setLength(0) truncates it.
            wavFile = new RandomAccessFile(new File(path, AfpConfig.deviceId + "_" + fileTimestamp + ".wav"),"rw");
            wavFile.setLength(0); // Set file length to 0, to prevent unexpected
            // behavior in case the file already existed
            wavFile.writeBytes("RIFF");
            wavFile.writeInt(0); // Final file size not known yet, write 0
            wavFile.writeBytes("WAVE");
            wavFile.writeBytes("fmt ");
            wavFile.writeInt(Integer.reverseBytes(16)); // Sub-chunk size, 16 for
            // PCM
            wavFile.writeShort(Short.reverseBytes((short) 1)); // AudioFormat, 1
            // for PCM
            wavFile.writeShort(Short.reverseBytes((short) 1));// Number of
            // channels, 1 for
            // mono, 2 for
            // stereo
            wavFile.writeInt(Integer.reverseBytes(sampleRate)); // Sample rate
            // sampleRate * 16 * 1 / 8 bytes per second, e.g. 16000 at 8000 Hz.
            wavFile.writeInt(Integer.reverseBytes(sampleRate * 16 * 1 / 8)); // Byte
            // rate,
            // SampleRate*NumberOfChannels*BitsPerSample/8
            wavFile.writeShort(Short
                    .reverseBytes((short) (16 * 1 / 8))); // Block align,
            // NumberOfChannels*BitsPerSample/8
            wavFile.writeShort(Short.reverseBytes((short) 16)); // Bits per
            // sample
            wavFile.writeBytes("data");
            inputStream = new FileInputStream(new File(AfpConfig.appContext
                    .getFilesDir(),
                    "pcm.pcm"));

            int audioSize = 0;
            byte[] buffer = new byte[8000];

            int sampleSize = 0;
            while ((sampleSize = inputStream.read(buffer)) != -1) {
                wavFile.write(buffer, 0, sampleSize);
                audioSize += sampleSize;
            }
            wavFile.seek(4); // Write size to RIFF header
            // The RIFF size is the 44-byte header minus 8, plus the data. Example: 16000 bytes of
            // audio give 16036.
            wavFile.writeInt(Integer.reverseBytes(36 + audioSize));
            wavFile.seek(40); // Write size to Subchunk2Size field
            wavFile.writeInt(Integer.reverseBytes(audioSize));
        } catch (Exception ex) {
            Log.e(logTag, "Convert to WAV error", ex);
        } finally {

            try {
                if (inputStream != null) {
                    inputStream.close();
                    File file = new File(AfpConfig.appContext.getFilesDir(),
                            "pcm.pcm");
                    // onFinish is called only when the pcm file was opened and then deleted.
                    // callback must be non-null.
                    if (file.delete()) {

                        Log.i(logTag, "Detect pcm file");
                        callback.onFinish();

                    }
                }
                if (wavFile != null) {
                    wavFile.close();
                }
            } catch (IOException e) {
                Log.e(logTag, "Closing convert file error", e);
            }
        }
    }

    /**
     * Each failure reports onError and then throws. RecordingThread catches the exception and
     * reports COMPUTE_AFP_ERROR too, so the listener gets two errors. The buffer is four times the
     * minimum size.
     */
    void initRecorder() {
        sampleRate = findSampleRate();
        if (sampleRate < 0) {
            audioRecord = null;
            callback.onError(
                    DetectError.SAMPLE_RATE_ERROR.getCode(),
                    DetectError.SAMPLE_RATE_ERROR.toString());
            throw new RuntimeException(
                    "Sample rate not support in this device...");
        }

        int size = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size * 4);
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            audioRecord = null;
            callback.onError(
                    DetectError.RECORDER_NOT_READY_ERROR.getCode(),
                    DetectError.RECORDER_NOT_READY_ERROR.toString());
            throw new RuntimeException("Audio recorder is not ready...");
        }

    }

    public void setDurationLimit(int sec) {
        durationLimit = sec;
    }

    public void prepareOutput() {

        // Locale.ROOT keeps the digits in the file name ASCII whatever the device locale is.
        fileTimestamp = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ",
                Locale.ROOT).format(startTimeMillis);
        try {
            // pcmStream stays null if opening the file fails.
            pcmStream = new BufferedOutputStream(new FileOutputStream(
                    new File(AfpConfig.appContext.getFilesDir(), "pcm.pcm")));
        } catch (IOException e) {
            Log.e(logTag, "cannot create temp file");
            callback.onError(
                    DetectError.FILE_IO_ERROR.getCode(),
                    DetectError.FILE_IO_ERROR.toString());
        }

    }

    void releaseRecorder(Throwable error) {
        // This can be called again without harm, because audioRecord is set to null after release.
        recording = false;
        if (audioRecord != null) {
            Log.d(logTag, "Stop AudioRecord");
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            Log.d(logTag, "Release AudioRecord");
        }
    }

    public void start(BlockingQueue<byte[]> queue) {
        dataQueue = queue;
        // recording is set before the thread starts, so its loop runs at least once.
        recording = true;
        if (this.recordMode != 1) {
            recordThread = new RecordingThread(this);
        }
        recordThread.start();
    }

    public void setCallback(DetectListener messager) {
        callback = messager;
    }

}
