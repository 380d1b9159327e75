/*
 * Records microphone audio on a background thread and turns each block of 16-bit samples into
 * Speex, A-law, mu-law or little-endian PCM16 bytes. Each block is appended to pcmBuffer until
 * bufferLimit is reached, and also to the shared CircularBuffer, which readBytes drains under the
 * same lock. After each read the thread posts the peak level through the utility's handler. The
 * thread ends when the recording flag clears or when maxRecordTime has passed since startTime. run
 * needs audioRecord, circularBuffer, pcmBuffer and startTime to be set before it starts, and
 * stopRecord2 stops and releases the recorder.
 */
package cht.tl820.tlrcgagentclientlib.record;

import android.media.AudioRecord;

import cht.tl820.tlrcgagentclientlib.speex.Encoder;
import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;

public class RecordManager {

    public final CommonUtility utility;
    /**
     * Guards the stop and release of audioRecord in stopRecord2.
     */
    public final Object lock = new Object();
    public Encoder speex;

	/**
	 * Next free offset in pcmBuffer. It grows by each encoded block until it equals bufferLimit,
	 * after which the thread adds nothing more to pcmBuffer.
	 */
	public int bufferWritePos = 0;
	public int bufferLimit = 0;
	public int bufferSizeInBytes = 0;
	public byte[] pcmBuffer = null;

	public AudioRecord audioRecord = null;
	public long maxRecordTime = 10000;   //10sec
	/**
	 * Set to "204" after a read failure or "205" after a processing failure in the recorder
	 * thread.
	 */
	public String errorCode = "";
	/**
	 * Picks the non-Speex output: 2 gives A-law, 3 gives mu-law, and any other value gives PCM16
	 * at two bytes per sample.
	 */
	public int audioFormat = 0;

	public CircularBuffer circularBuffer = null;
	/**
	 * Must be set before the thread runs, because the time limit is measured from it on every loop
	 * pass.
	 */
	public Calendar startTime = null;
	public Calendar currentTime = null;
	public long elapsedTime = 0;
	public Thread thread = null;

    public RecordManager(CommonUtility arUtility)
    {
        this.utility = arUtility;
    }

	/**
	 * Removes exactly arLength bytes from the circular buffer in FIFO order, or returns null if
	 * fewer are stored, so a caller gets all the bytes or none. It locks the buffer instance, the
	 * same monitor the recorder thread holds while inserting.
	 */
	public final byte[] readBytes(int arLength) {

        synchronized (circularBuffer) {
        if (circularBuffer.size < arLength)  return null;
        byte[] tempBuffer = new byte[arLength];
        int valueCharacter;

        for (int i = 0; i < arLength; i++) {
            if (circularBuffer.size == 0) {
                circularBuffer.utility.log(1, "Exception(CircularBuffer delete Error: Underflow Exception)");
                tempBuffer[i] = Byte.parseByte(null);
            } else {
                circularBuffer.size = circularBuffer.size - 1;
                // Advances before reading because the writer also advances before writing, so
                // readIndex names the last slot consumed. With capacity 8 and readIndex 7, the
                // next byte comes from slot 0.
                circularBuffer.readIndex = (circularBuffer.readIndex + 1) % circularBuffer.capacity;
                valueCharacter = circularBuffer.data[circularBuffer.readIndex];
                tempBuffer[i] = (byte)valueCharacter;
            }
        }

        return tempBuffer;
        }
    }

    /**
     * Clearing the recording flag ends the recorder loop at its next check. The method then stops
     * and releases the recorder and posts the stop task to the utility's handler.
     */
    public final void stopRecord2(String arFrom)
    {
        speex = null;
        utility.setRecording(false);
        utility.log(0, "stopRecord() from: " + arFrom);

        synchronized (lock)
        {
            // Once audioRecord is null, a repeated call skips the release and the post. This
            // matters because the recorder thread can call this method twice in one session.
            if (audioRecord != null)
            {
                utility.log(0,  "release m_arAudioRecorder");

                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;

                // Posts under utility.lock, the same lock the recorder thread holds when posting
                // volume changes.
                synchronized (utility.lock)
                {
                    utility.handler.post(utility.new TaskOnRcgACRecordStop());
                }
            }
        }

        utility.log(0, "stopRecord End");
    }

    //Encodes the samples frame by frame with the speex encoder and joins the encoded frames.
    private byte[] CompressToSpeex(short[] arSamples, int arLength)
    {
        // Reads the field once into a local, so stopRecord2 setting it to null cannot swap out the
        // encoder partway through the loop.
        Encoder encoder = speex;
        // Scratch output sized at two bytes per input sample; the result is trimmed to the bytes
        // actually produced.
        byte[] encodedAll = new byte[arLength * 2];
        int frameSize = encoder.frameSize;
        short[] frame = new short[frameSize];
        byte[] encodedFrame = new byte[frameSize * 2];
        int encodedLength = 0;

        // Steps one frame at a time and zero-pads a short tail to a full frame. For example, 650
        // samples with frameSize 160 give five frames, the last holding 10 samples and 150 zeros.
        for (int offset = 0; offset < arLength; offset += frameSize)
        {
            // Clearing first supplies the zero padding for a partial last frame.
            Arrays.fill(frame, (short) 0);
            int remaining = arLength - offset;
            if (remaining < frameSize)
            {
                System.arraycopy(arSamples, offset, frame, 0, remaining);
            }
            else
            {
                System.arraycopy(arSamples, offset, frame, 0, frameSize);
            }
            // The returned count is how many bytes of encodedFrame are appended to the output.
            int encoded = encoder.speex.encode(frame, 0, encodedFrame, frameSize);
            System.arraycopy(encodedFrame, 0, encodedAll, encodedLength, encoded);
            encodedLength += encoded;
        }

        byte[] result = new byte[encodedLength];
        System.arraycopy(encodedAll, 0, result, 0, encodedLength);
        return result;
    }

    //Linear PCM sample to A-law.
    private int Lin2ALaw(short arSample)
    {
        short[] segEnd = {31, 63, 127, 255, 511, 1023, 2047, 4095};
        // Drops three bits to work on a 13-bit value. Negatives become their one's-complement
        // magnitude and use mask 85 instead of 213; the two masks differ only in the sign bit.
        short pcmValue = (short) (arSample >> 3);
        int mask;
        if (pcmValue >= 0)
        {
            mask = 213;
        }
        else
        {
            pcmValue = (short) (-pcmValue - 1);
            mask = 85;
        }

        short segment = 0;
        // Finds the first segment whose end is at least the value. Segments 0 and 1 share a shift
        // of 1, and other segments shift by their number, leaving four mantissa bits.
        while (segment < 8 && pcmValue > segEnd[segment])
        {
            segment++;
        }

        if (segment >= 8)
        {
            return mask ^ 0x7f;
        }
        int shift = segment < 2 ? 1 : segment;
        // Example: sample 1000 gives 125, which falls in segment 2. The mantissa is 125>>2&15 =
        // 15, the code is 15|32 = 47, and 47^213 = 250.
        return ((pcmValue >> shift) & 0xf | (segment << 4)) ^ mask;
    }

    //Linear PCM sample to Mu-law.
    private int Lin2Mu(short arSample)
    {
        short[] segEnd = {63, 127, 255, 511, 1023, 2047, 4095, 8191};
        // Works on a 14-bit value. Negatives are negated and use mask 127, positives use 255, so
        // the final XOR sets the top bit only for positives.
        short pcmValue = (short) (arSample >> 2);
        int mask;
        if (pcmValue < 0)
        {
            pcmValue = (short) -pcmValue;
            mask = 127;
        }
        else
        {
            mask = 255;
        }
        // Clipping to 8159 and adding the bias of 33 caps the value at 8192. That is past the last
        // segment end, so it returns mask ^ 0x7f; for example, 32767 encodes to 128.
        if (pcmValue > 8159)
        {
            pcmValue = 8159;
        }
        pcmValue += 33;

        short segment = 0;
        while (segment < 8 && pcmValue > segEnd[segment])
        {
            segment++;
        }

        if (segment >= 8)
        {
            return mask ^ 0x7f;
        }
        // Example: sample 1000 gives 250, plus 33 is 283, which falls in segment 3. The mantissa
        // is 283>>4&15 = 1, the code is 1|48 = 49, and 49^255 = 206.
        return ((pcmValue >> (segment + 1)) & 0xf | (segment << 4)) ^ mask;
    }

    /**
     * Runs the capture loop until the recording flag clears or the time limit ends it. It shares
     * pcmBuffer, circularBuffer and errorCode with the outer manager.
     */
    public class RecorderThread implements Runnable
    {
        @Override
        public final void run() {

          //Android developer:  High priority audio (higher priority).
          int androidPriority = android.os.Process.THREAD_PRIORITY_URGENT_AUDIO;
          android.os.Process.setThreadPriority(androidPriority);

            int m_nPeak = 0;
            int m_nTemp = 0;
            byte[] m_yByte;

            // Reads rotate through 256 arrays of 640 shorts, so a given array is refilled only on
            // every 256th read.
            short[][]   sampleBuffers=new short[256][640];

            int i=0;
            boolean m_blnBufferWrite = true;

            while (utility.recording) {
                int shortsRead = 0 ;
                short[] m_sArArray =sampleBuffers[i++%sampleBuffers.length];

                try
                {
                    // On failure the flag is cleared and shortsRead stays 0. The block below is
                    // then skipped and the loop exits at its next check.
                    shortsRead=audioRecord.read(m_sArArray, 0, m_sArArray.length);
                }
                catch (Exception ex)
                {
                    errorCode = "204";
                    utility.log(1, "Exception(m_arAudioRecorder read exception)==>" + ex.getMessage() + "(" + errorCode + ")");
                    utility.setResultText("Exception==>" +  ex.getMessage() + "(" + errorCode + ")");
                    utility.notifyRecordFail("Exception==>" +  ex.getMessage() + "(" + errorCode + ")");
                    utility.setRecording(false);
                }

                // Zero or negative counts (AudioRecord reports errors as negatives) skip encoding,
                // buffering and the volume post, but still reach the time check.
                if (shortsRead > 0) {
                    try
                    {
                        int nLength;
                        // Speex is used when the speech format turned encoding on. Otherwise the
                        // output is A-law or mu-law at 1 byte per sample, or PCM16 at 2 bytes per sample.
                        if (utility.encodeEnabled)
                        {
                            //speex encode
                            m_yByte = CompressToSpeex(m_sArArray, shortsRead);
                            nLength = m_yByte.length;
                        }
                        else
                        {
                            // Defaults to two bytes per sample for PCM16; the law branches replace
                            // it with one byte per sample.
                            m_yByte = new byte[shortsRead * 2];

                            if (audioFormat == 2) //A-law encoding
                            {
                                nLength = shortsRead;
                                m_yByte = new byte[shortsRead];
                                for (int j = 0; j < shortsRead; j++)
                                {
                                    m_yByte[j] = (byte)Lin2ALaw(m_sArArray[j]);
                                }
                            }
                            else if (audioFormat == 3) //Law-Mu encoding
                            {
                                nLength = shortsRead;
                                m_yByte = new byte[shortsRead];
                                for (int j = 0; j < shortsRead; j++)
                                {
                                    m_yByte[j] = (byte)Lin2Mu(m_sArArray[j]);
                                }
                            }
                            else  //PCM16 little-endian
                            {
                                nLength = shortsRead * 2;
                                // Stores each short low byte first, so 0x1234 becomes 0x34, 0x12.
                                ByteBuffer.wrap(m_yByte).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(m_sArArray);
                            }
                        }

                        //Buffer insert processing
                        if (m_blnBufferWrite)
                        {
                            // The strict comparison sends a block that would exactly fill the
                            // buffer to the else branch. That branch copies only what fits and
                            // stops linear buffering for the rest of this run. For example, limit
                            // 32000, position 31000 and 1280 bytes copies 1000 bytes and ends at
                            // 32000.
                            if (bufferWritePos + nLength < bufferLimit)
                            {
                                System.arraycopy(m_yByte, 0, pcmBuffer, bufferWritePos, nLength);
                                bufferWritePos = bufferWritePos + nLength;
                            }
                            else  //over buffer limit.
                            {
                                m_blnBufferWrite = false;
                                System.arraycopy(m_yByte, 0, pcmBuffer, bufferWritePos, bufferLimit - bufferWritePos);
                                bufferWritePos = bufferLimit;
                            }
                        }

                        //Circle Buffer insert processing
                        synchronized (circularBuffer) {
                        // Every byte goes to the ring even after the linear buffer is full. When
                        // the ring is full, each further byte is dropped and an overflow entry is
                        // logged.
                        for (int j = 0; j < nLength; j++) {
                            if (circularBuffer.size == circularBuffer.capacity) {
                                circularBuffer.utility.log(1, "Exception(CircularBuffer insert Error: Overflow Exception)");
                            } else {
                                circularBuffer.size = circularBuffer.size + 1;
                                // Advances before writing, matching readBytes, so writeIndex names
                                // the last filled slot.
                                circularBuffer.writeIndex = (circularBuffer.writeIndex + 1) % circularBuffer.capacity;
                                circularBuffer.data[circularBuffer.writeIndex] = m_yByte[j];
                            }
                        }
                        }
                    }
                    catch (Exception ex)
                    {
                        errorCode = "205";
                        utility.log(1, "Exception(AudioData processing exception)==>" + ex.getMessage() + "(" + errorCode + ")");
                        utility.setResultText("Exception==>" +  ex.getMessage() + "(" + errorCode + ")");
                        utility.notifyRecordFail("Exception==>" +  ex.getMessage() + "(" + errorCode + ")");
                        utility.setRecording(false);
                    }

                    //Calculate the maximum peak
                    int nStep = utility.getBufferSize() / 10;
                    m_nPeak = 0;
                    for (int i1 = 0; i1 < shortsRead; i1 += nStep) {
                        m_nTemp = Math.abs(m_sArArray[i1]);
                        m_nPeak = m_nTemp > m_nPeak ? m_nTemp : m_nPeak;
                    }
                    synchronized (utility.lock)
                    {
                        utility.handler.post(utility.new TaskOnRcgACVolumnChange(m_nPeak));
                    }
                }

                {
                    // Continues while less than maxRecordTime has passed since startTime. With the
                    // default of 10000 ms, a session stops after about ten seconds.
                    currentTime = Calendar.getInstance();
                    elapsedTime = currentTime.getTimeInMillis() - startTime.getTimeInMillis();
                    if (elapsedTime < maxRecordTime)
                    {
                        continue;
                    }

                    // Stops the recorder, clears running and breaks out of the loop. The call
                    // after the loop then finds audioRecord null and skips the release.
                    stopRecord2("RecorderThread 2");
                    utility.running = false;
                    utility.log(0,"MaxRecordTime(2): " + String.valueOf(elapsedTime));
                    break;
                }
            }

            // Reached after the time-limit break or when the recording flag clears. In the first
            // case audioRecord is already null, so this call only logs and clears state.
            stopRecord2("RecorderThread 3");
        }
    }
}
