/*
 * Encrypts text with DES in CBC mode and returns URL-safe Base64 on one line, so it can go into a
 * URL.
 */
package com.dradetor.eunkecitylib.util;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    /**
     * DES/CBC with the first eight bytes of key and iv, as URL-safe Base64.
     */
    public static String encryptToUrl(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))),
                    new IvParameterSpec(iv.getBytes("UTF-8"), 0, 8));
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
            // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP drops line breaks. The
            // '=' padding is still written.
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
