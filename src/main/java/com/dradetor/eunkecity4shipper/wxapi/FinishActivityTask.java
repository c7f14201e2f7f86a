/*
 * Finishes the held payment activity when run; the activity posts it through runOnUiThread.
 */
package com.dradetor.eunkecity4shipper.wxapi;

class FinishActivityTask implements Runnable {

    final WXPayEntryActivity activity;

    FinishActivityTask(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }

}
