/*
 * Leaves the splash screen. If the stored launched version code is at least 10000 it opens
 * MainActivity; otherwise it stores 10000 and shows the guide, so a later run that reads that
 * value goes straight to MainActivity. The splash finishes in both cases.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;

import com.dradetor.eunkecity4shipper.DradetorCityApp;

class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DradetorCityApp.getInstance().getLaunchedVersionCode() >= 10000) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            DradetorCityApp.getInstance().setLaunchedVersionCode(10000);
            GuideActivity.start(activity);
            activity.finish();
        }
    }
}
