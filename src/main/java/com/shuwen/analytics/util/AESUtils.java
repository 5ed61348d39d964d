/*
 * Seals a string with AES-GCM under a Base64 key: a fresh random 12-byte IV goes ahead of the
 * ciphertext and tag, and the whole is Base64-encoded. Bad keys and cipher failures both surface
 * as one checked exception.
 */
package com.shuwen.analytics.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts report content for the collector with the key it gave (Base64 of an AES key): AES-GCM,
 * sent as Base64 of the 12-byte IV followed by the ciphertext.
 */
public final class AESUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AESUtils() {
    }

    public static String encrypt(String key, String plain) throws SymmetricEncrpytionException {
        try {
            // A new random IV on each call, because GCM must never reuse an IV under the same key.
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"),
                new GCMParameterSpec(128, iv));
            // The result ends with the 128-bit tag, so it is 16 bytes longer than the UTF-8 input.
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // IllegalArgumentException also covers a key that is not valid Base64.
            throw new SymmetricEncrpytionException("AES encryption failed", e);
        }
    }

    public static class SymmetricEncrpytionException extends Exception {
        public SymmetricEncrpytionException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
