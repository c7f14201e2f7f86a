/*
 * Stand-in for the AMap location SDK (not served by any registry). The phone's position is a
 * device's: a started client answers once, on the main thread, with the city that the settings
 * -Dlocation.city and -Dlocation.citycode name, or with a non-zero error code (no fix) when they
 * are not set.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable answer;

    /**
     * The context is ignored here, unlike the AMap client, which uses it to reach the device's
     * location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    /**
     * Answers once per call; the AMap client by default keeps reporting at an interval until
     * stopped.
     */
    public void startLocation() {
        final AMapLocation location = new AMapLocation(System.getProperty("location.city"),
                System.getProperty("location.citycode"));
        answer = new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        };
        handler.post(answer);
    }

    public void stopLocation() {
        handler.removeCallbacks(answer);
    }
}
