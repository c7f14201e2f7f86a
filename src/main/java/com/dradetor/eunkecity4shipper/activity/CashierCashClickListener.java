/*
 * Sends a debounced click on the cash option to the cashier activity's payViaCash; ButterKnife's
 * base class drops rapid repeat clicks.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CashierCashClickListener extends DebouncingOnClickListener {
    final CashierActivity activity;

    CashierCashClickListener(CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.payViaCash();
    }
}
