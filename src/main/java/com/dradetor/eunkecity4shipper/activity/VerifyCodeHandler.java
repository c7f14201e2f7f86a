/*
 * Drives the verify-code countdown: each tick message updates the countdown and schedules the next
 * tick. The activity is held weakly, so it can be collected while ticks are still queued.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VerifyCodeHandler extends Handler {
    WeakReference<VerifyCodeActivity> activityRef = null;

    VerifyCodeHandler(VerifyCodeActivity activity) {
        activityRef = new WeakReference<VerifyCodeActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == VerifyCodeActivity.tickWhat) {
            VerifyCodeActivity activity = activityRef.get();
            // Once the activity is collected, no next tick is scheduled and the chain stops.
            if (activity != null) {
                activity.updateCountDown();
                activity.scheduleTick();
            }
        }
    }
}
