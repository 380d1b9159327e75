/*
 * Gathers static helpers around android.media.MediaParser. Several set boolean or list parameters
 * on a parser by their string keys. The rest forward reads and length queries to a
 * MediaParser.InputReader, or cast an object to one.
 */
package androidx.media3.exoplayer.source.chunk;

import android.media.MediaParser;

import java.util.ArrayList;

public abstract class MediaParserHelper {
    public static void enableDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
    }

    public static void enableChunkIndexFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
    }

    public static void enableCaptionOverride(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
    }

    /**
     * Returns what InputReader.read returns: the number of bytes written into bArr starting at
     * offset i, at most i2, or -1 at the end of input.
     */
    public static int readInput(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) {
        return inputReader.read(bArr, i, i2);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        // InputReader.getLength reports -1 when the total input length is unknown.
        return inputReader.getLength();
    }

    public static MediaParser.InputReader asInputReader(Object obj) {
        // Any object that is not an InputReader fails here with ClassCastException.
        return (MediaParser.InputReader) obj;
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
    }

    public static void setCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }
}
