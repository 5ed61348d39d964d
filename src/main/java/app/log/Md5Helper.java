/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters.
 */
package app.log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {
    public static String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // Encodes with the platform default charset.
        messageDigest.update(data.getBytes());

        byte[] digest = messageDigest.digest();
        StringBuilder hash = new StringBuilder();
        for (byte b : digest) {
            // Masking turns the signed byte into 0 to 255; padding keeps two digits per byte, so
            // 0x0A becomes "0a", not "a".
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hash.append(hex);
        }
        return hash.toString();
    }
}
