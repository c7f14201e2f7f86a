/*
 * Validates mainland mobile numbers and formats fen amounts and timestamps. New formatter objects
 * are made on every call, so no formatter is shared between threads.
 */
package com.dradetor.eunkecitylib.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class FormatUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    public static boolean isValidPhone(String phone) {
        // matches() must cover the whole string, so a leading +86 or any space fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Amounts are kept in fen; 1234 becomes "12.34".
     */
    public static String formatYuan(int fen) {
        // A negative amount keeps its sign: -5 fen gives "-0.05".
        return new DecimalFormat("0.00").format(fen / 100.0);
    }

    public static String formatYuanWithSymbol(int fen) {
        return "￥" + formatYuan(fen);
    }

    public static String formatDateTime(long millis) {
        // Uses the device's default time zone: 0 millis on a device set to UTC+8 gives "1970-01-01
        // 08:00".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
