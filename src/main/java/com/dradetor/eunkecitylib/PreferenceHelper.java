/*
 * Reads and writes one SharedPreferences file through a single editor created in the constructor,
 * and each setter commits at once before returning. All methods synchronize on the instance, so
 * calls through one helper never interleave, while separate helpers each hold their own lock.
 */
package com.dradetor.eunkecitylib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "dradetor_setting" preferences. Int keys are string resource ids, resolved to the stored
 * key name. setStringByKey takes the name directly.
 */
public class PreferenceHelper {

    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;
    private Context context = null;
    private static PreferenceHelper instance = null;
    private static final byte[] lock = new byte[0];

    public PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("dradetor_setting", Context.MODE_MULTI_PROCESS);
        editor = preferences.edit();
    }

    public synchronized void setBoolean(int key, Boolean value) {
        // Resolving the id through getString makes the resource string the stored key name. An id
        // with no string throws Resources.NotFoundException, and a null value throws
        // NullPointerException when unboxed.
        editor.putBoolean(context.getString(key), value).commit();
    }

    public synchronized void setInteger(int key, Integer value) {
        editor.putInt(context.getString(key), value).commit();
    }

    public synchronized int getInt(int key, int defaultValue) {
        // Returns the default when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getInt(context.getString(key), defaultValue);
    }

    public synchronized void setLong(int key, long value) {
        editor.putLong(context.getString(key), value).commit();
    }

    public synchronized long getLong(int key, long defaultValue) {
        return preferences.getLong(context.getString(key), defaultValue);
    }

    public synchronized void setString(int key, String value) {
        editor.putString(context.getString(key), value).commit();
    }

    public synchronized String getString(int key, String defaultValue) {
        return preferences.getString(context.getString(key), defaultValue);
    }

    public synchronized void setStringByKey(String key, String value) {
        editor.putString(key, value).commit();
    }

}
