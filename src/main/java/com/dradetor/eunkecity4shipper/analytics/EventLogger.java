package com.dradetor.eunkecity4shipper.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {

    /**
     * Sends an analytics event; the extra arguments are key, value, key, value...
     */
    public static void logEvent(Context context, String event, String... keyValuePairs) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            values.put(keyValuePairs[i], keyValuePairs[i + 1]);
        }
        MobclickAgent.onEvent(context, event, values);
    }
}
