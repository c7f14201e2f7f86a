/*
 * Routes a debounced click to the cashier activity's viewOrder; the ButterKnife base class filters
 * out rapid repeat taps.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CashierViewOrderClickListener extends DebouncingOnClickListener {
    final CashierActivity activity;

    CashierViewOrderClickListener(CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.viewOrder();
    }
}
