/*
 * Forwards a debounced click to the shipper info activity's dispatchOrder; ButterKnife's base
 * class drops clicks that arrive in quick succession.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShipperDispatchClickListener extends DebouncingOnClickListener {
    final ShipperInfoActivity activity;

    ShipperDispatchClickListener(ShipperInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.dispatchOrder();
    }
}
