/*
 * Stand-in for com.crypt.CryptUtils, the app's private crypto library, which cannot be had.
 * encryptAESData / decryptAESData do real AES (CBC, PKCS#5 padding, a random IV before the
 * cipher text) with a key that the API server stand-in in stubs/ shares: the request and
 * response bodies are a protocol between the app and its server.
 * decryptData would decode the app's own bundled assets, which are hidden data: it is not
 * provided and always throws, so its callers' error paths take over.
 */
package com.crypt;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtils {
    /** The key that the API server stand-in uses too. */
    public static final byte[] SHARED_KEY = "stand-in-api-key".getBytes(StandardCharsets.US_ASCII);
    private static final int IV_LENGTH = 16;

    private CryptUtils() {
    }

    public static void init(Context context) {
    }

    public static byte[] encryptAESData(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipherText.length);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return out;
    }

    public static byte[] decryptAESData(byte[] data) throws GeneralSecurityException {
        if (data.length == 0) {
            return data;
        }
        return cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_LENGTH))
                .doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    public static byte[] decryptData(byte[] data) {
        throw new UnsupportedOperationException("decryptData is not provided: the bundled assets are the app's hidden data");
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(SHARED_KEY, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
