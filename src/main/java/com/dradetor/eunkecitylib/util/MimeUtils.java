/*
 * Guesses a content type from a file name and closes streams while ignoring their IOException.
 */
package com.dradetor.eunkecitylib.util;

import java.io.Closeable;
import java.io.IOException;
import java.net.URLConnection;

public class MimeUtils {

    /**
     * The type guessed from the file name, or a generic binary type.
     */
    public static String getMimeType(String path) {
        // Only the name is examined and the file is never opened. An unknown or missing extension
        // gives null, hence the fallback.
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
