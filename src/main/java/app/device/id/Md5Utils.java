/*
 * Hashes strings or byte arrays with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters. Both hash methods return null for null or empty input and for any exception, so
 * callers must handle a null result.
 */
package app.device.id;

import java.security.MessageDigest;
import java.util.Objects;

public class Md5Utils {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Converts bytes to a hex string.
     */
    public static String toHex(byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        int len = bytes.length;
        final char[] result = new char[len * 2];
        int offset = 0;
        for (int i = 0; i < len; i++) {
            // Masking turns a negative byte into 0..255, so that both nibble indexes stay within
            // 0..15. For example, byte 0xAB (-85) gives 171, which becomes 'a' then 'b'.
            int bi = bytes[i] & 0xFF;
            result[offset++] = HEX_DIGITS[bi >> 4];
            result[offset++] = HEX_DIGITS[bi & 0xF];
        }
        return new String(result, 0, result.length);
    }

    /**
     * MD5 encoding of a string
     */
    public static String md5OfString(String str) {
        String result = null;
        try {
            if (str != null && str.length() != 0) {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // Encoding with UTF-8 keeps the hash the same whatever the platform's default
                // charset is.
                messageDigest.update(str.getBytes("UTF-8"));
                result = toHex(messageDigest.digest());
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * MD5 encoding of byte array
     */
    public static String md5OfBytes(byte[] bytes) {
        String result = null;
        try {
            if (bytes != null && bytes.length != 0) {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(bytes);
                result = toHex(messageDigest.digest());
            }
        } catch (Exception ignored) {
        }
        return result;
    }

}
