/*
 * Hashes strings with SHA-256 or MD5 and returns the digest as lowercase hex, two characters per
 * byte. Both methods hash the bytes from String.getBytes(), which uses the platform default
 * charset.
 */
package tl.android.mod.menu.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encoding {

    public static String sha256(final String base) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        // Null or empty input is returned as it is, without hashing. md5, by contrast, returns
        // null only for null and does hash an empty string.
        if (TextUtils.isEmpty(base)) {
            return base;
        }
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        final byte[] bytes = base.getBytes();
        digest.update(bytes, 0, bytes.length);
        return convertToHex(digest.digest());
    }

    private static String convertToHex(byte[] data) {
        final StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            // A byte such as 0xA3 writes 'a' for the high half and then '3' for the low half. The
            // & 0x0F masks out the sign bits that widening a negative byte adds. The loop runs
            // exactly twice, as two_halfs goes 0 and then 1.
            int half = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= half) && (half <= 9))
                    buf.append((char) ('0' + half));
                else
                    buf.append((char) ('a' + (half - 10)));
                half = b & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public static String md5(String s) throws NoSuchAlgorithmException {

        final String MD5 = "MD5";
        if (s == null) {
            return null;
        }
        MessageDigest digest = MessageDigest.getInstance(MD5);
        digest.reset();
        digest.update(s.getBytes());
        return convertToHex(digest.digest());
    }
}
