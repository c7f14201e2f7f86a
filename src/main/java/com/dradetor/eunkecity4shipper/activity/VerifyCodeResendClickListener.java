/*
 * Routes a debounced click to the verify-code activity's resendVerifyCode; the base class drops
 * repeat taps that come in quick succession.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VerifyCodeResendClickListener extends DebouncingOnClickListener {
    final VerifyCodeActivity activity;

    VerifyCodeResendClickListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.resendVerifyCode();
    }
}
