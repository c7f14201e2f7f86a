/*
 * Passes a debounced click to the activity's operate method; the ButterKnife base class drops
 * clicks that arrive in quick succession.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CargoOperateClickListener extends DebouncingOnClickListener {
    final CargoStatusActivity activity;

    CargoOperateClickListener(CargoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.operate();
    }
}
