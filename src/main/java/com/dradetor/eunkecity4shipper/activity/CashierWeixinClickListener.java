/*
 * Routes a debounced click to the cashier activity's payViaWeixin; the ButterKnife base class
 * ignores taps that follow too closely.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CashierWeixinClickListener extends DebouncingOnClickListener {
    final CashierActivity activity;

    CashierWeixinClickListener(CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.payViaWeixin();
    }
}
