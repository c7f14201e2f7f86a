/*
 * Waits for a scroll to settle, then posts a PayScrollRunnable on the activity's handler with a
 * 300 ms delay; scroll starts are ignored.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecitylib.view.ScrollListener;

class PayScrollListener implements ScrollListener {
    final PayActivity activity;

    PayScrollListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart(int scrollX, int scrollY) {

    }

    @Override
    public void onScrollSettled(int scrollX, int scrollY) {
        activity.handler.postDelayed(new PayScrollRunnable(this), 300);
    }
}
