/*
 * Reads device identifiers, screen size, SDK level and manifest meta-data through platform
 * services, turning nulls into empty strings so results can be concatenated directly. The
 * telephony and Wi-Fi getters catch RuntimeException, which covers the SecurityException raised
 * when a permission is missing, and return an empty string for it as well.
 */
package com.dradetor.eunkecitylib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Device facts sent with every request. Values the app may not read come back empty.
 */
public class DeviceInfo {

    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager raises NullPointerException, which the catch turns into an
            // empty string too.
            return nonNull(manager.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return nonNull(manager.getSubscriberId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // A null WifiManager or null connection info raises NullPointerException, which the
            // catch also turns into an empty string.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return nonNull(manager.getConnectionInfo().getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first as currently reported, so rotating the device swaps the numbers, for
        // example 1080x1920 becomes 1920x1080.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing meta-data bundle, a missing key, or a value that is not a String all give
            // an empty string. Bundle.getString returns null for a value of another type.
            return info.metaData == null ? "" : nonNull(info.metaData.getString(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
