/*
 * Routes a debounced click to the verify-code activity's login; ButterKnife's base class ignores
 * rapid repeat taps.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VerifyCodeLoginClickListener extends DebouncingOnClickListener {
    final VerifyCodeActivity activity;

    VerifyCodeLoginClickListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.login();
    }
}
