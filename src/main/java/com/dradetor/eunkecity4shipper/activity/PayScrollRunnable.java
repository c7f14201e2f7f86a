/*
 * When run, scrolls the activity's root view to its bottom, and does nothing if the root view is
 * null.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

class PayScrollRunnable implements Runnable {
    final PayScrollListener listener;

    PayScrollRunnable(PayScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.mRootView != null) {
            listener.activity.mRootView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
