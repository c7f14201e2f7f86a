/*
 * Builds request pieces: a url-encoded form body, and a signature. The signature sorts the
 * parameters by key, joins them without separators and hashes them with the session secret. The
 * sign string uses the raw values, not the encoded ones. buildSignString skips the sig key, so a
 * map that already holds its signature yields the same string again.
 */
package com.dradetor.eunkecitylib.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class RestApiUtils {

    /**
     * Form body: url-encoded key=value pairs joined by '&'.
     */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Pairs come out in the map's own iteration order. A null value is sent as an empty
            // value.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder produces form encoding, so "a b" becomes "a+b".
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * The string that is signed: every parameter but the signature, sorted by key, as key=value
     * pairs with nothing between them.
     */
    public static String buildSignString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys by char code, so upper-case keys come before lower-case ones, and a
        // null key throws. For {b=2, a=1, sig=x} the result is "a=1b=2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sig".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Lower-case hex MD5 of the sign string followed by the session secret.
     */
    public static String generateSignature(Context context, String signString, String secret) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((signString + (secret == null ? "" : secret)).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits, and a negative byte prints unsigned (-1 gives
                // "ff"). The result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
