/*
 * Keeps the countdown going while time remains; at zero or below it clears all callbacks and
 * messages on the activity's handler, which ends the loop.
 */
package com.dradetor.eunkecity4shipper.activity;

class SelectDriverPollTask implements Runnable {
    final SelectDriverActivity activity;

    SelectDriverPollTask(SelectDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getRemainingMillis() > 0) {
            activity.scheduleCountdown();
        } else {
            activity.handler.removeCallbacksAndMessages(null);
        }
    }
}
