/*
 * Sends a debounced click on the pay button to the activity's pay method; ButterKnife's base class
 * drops rapid repeats.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PayClickListener extends DebouncingOnClickListener {
    final PayActivity activity;

    PayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.pay();
    }
}
