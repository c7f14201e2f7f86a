/*
 * Passes each completed edit of the verification code field to the activity's verifyCodeChanged.
 * The before and during callbacks stay empty, so only the final text is handled.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class VerifyCodeTextWatcher implements TextWatcher {
    final VerifyCodeActivity activity;

    VerifyCodeTextWatcher(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.verifyCodeChanged(s);
    }
}
