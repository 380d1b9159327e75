/*
 * Turns a byte array into lowercase hex text, two digits per byte.
 */
package tl.android.mod.util;

/**
 * Lowercase hex of a digest.
 */
public class Encoding {

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        // Masking with 0xF drops the sign bits, so byte -1 gives "ff".
        for (byte b : data) sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        return sb.toString();
    }
}
