package org.taltalix.afpdetect;

/**
 * 用來儲存錄音資料的類別
 */
class RecordBuffer {
    /**
     * The number of 16-bit samples in buffer, i.e. bytes read / 2.
     */
    public int sampleCount;
    public byte[] buffer;

    RecordBuffer(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void allocateBuffer(int Size) {
        buffer = new byte[Size];
    }

    final AudioRecorder recorder;
}
