/*
 * Turns a Base64 string into AES-decrypted UTF-8 text under a key hashed from the secret. The
 * context argument is never read.
 */
package com.dradetor.eunkecitylib.util;

import android.content.Context;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptUtils {

    /**
     * Opens an encrypted answer: Base64 of AES/ECB under the MD5 of the session secret. What can't
     * be opened comes back unchanged.
     */
    public static String decrypt(Context context, String data, String secret) {
        try {
            // The MD5 digest is 16 bytes, so the cipher runs as AES-128. A null secret is hashed
            // as an empty string.
            byte[] key = MessageDigest.getInstance("MD5").digest((secret == null ? "" : secret).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return data;
        }
    }
}
