/*
 * Hands each finished edit of the pay amount field to the activity's dealPriceChanged. The other
 * two TextWatcher callbacks stay empty, so only the settled text is seen.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PayAmountWatcher implements TextWatcher {
    final PayActivity activity;

    PayAmountWatcher(PayActivity activity) {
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
        activity.dealPriceChanged(s);
    }
}
