/*
 * Helpers that generate random 16-character strings and hex-encoded HMAC-SHA256 digests, which are
 * used to derive database keys.
 */
package cht.tle32.tlhwplayerv4lib;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class Utils{
    //產生隨機亂數
    public static String randomString() {
        char nextChar;
        Random randomLetter = new SecureRandom();
        StringBuilder builder=new StringBuilder(16);
        for(int i=0;i<16;i++) {
            // nextFloat is in [0,1), and scaling by 58 and adding 65 gives codes 65 to 122 after
            // truncation. That range covers A–Z, a–z and the six punctuation characters between
            // them.
            nextChar=(char) (65+(randomLetter.nextFloat()*(122-65+1)));
            builder.append(nextChar);

        }
        return builder.toString();
    }

    /**
     * Turns the checked crypto exceptions into RuntimeException, so callers need no try block.
     */
    public static String hmacSha256(String key, String data) {
        try {
            return hmacSha256Hex(key, data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    //轉SHA256加密格式64個字串
    public static String hmacSha256Hex(String key, String input) throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(secretKey);
        byte[] digest = mac.doFinal(inputBytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(0xFF & b);
            // Pads bytes below 0x10 to two digits, so a 32-byte digest always gives 64 hex
            // characters.
            if (hex.length() == 1) sb.append('0');
            sb.append(hex);
        }
        return sb.toString();
    }

}
