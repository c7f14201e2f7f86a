/*
 * Writes debug lines under the fixed tag and info lines under the caller's tag. String.valueOf
 * turns a null message into "null".
 */
package com.dradetor.eunkecitylib.util;

import android.util.Log;

/**
 * Writes the app's debug lines to the Android log under one tag.
 */
public class Logger {

    private static final String TAG = "dradetor";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
