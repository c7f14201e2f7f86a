/*
 * Fills a received code into the verify-code activity. It resets the resend button's text and
 * enables the button, sets the code in the field, and moves the cursor to the end.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.R;

class VerifyCodeFillTask implements Runnable {
    final VerifyCodeActivity activity;
    final String code;

    VerifyCodeFillTask(VerifyCodeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        activity.mResendBtn.setText(R.string.resend_verify_code);
        activity.mResendBtn.setEnabled(true);

        activity.mVerifyCodeEt.setText(code);
        activity.mVerifyCodeEt.setSelection(activity.mVerifyCodeEt
                .length());
    }
}
