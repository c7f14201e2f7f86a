/*
 * One countdown step: while updateRestTime reports time left, it schedules the next step, and at
 * zero or below it clears every pending callback on the handler.
 */
package com.dradetor.eunkecity4shipper.activity;

class OrderDispatchTickRunnable implements Runnable {
    final OrderDispatchActivity activity;

    OrderDispatchTickRunnable(OrderDispatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.updateRestTime() > 0) {
            activity.startCountdown();
        } else {
            activity.handler.removeCallbacksAndMessages(null);
        }
    }
}
