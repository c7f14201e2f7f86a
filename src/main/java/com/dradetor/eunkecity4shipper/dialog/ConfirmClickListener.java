/*
 * Routes a tap on the time picker's confirm button to TimePickerPopupWindow.confirm, which may
 * report the chosen time and then closes the popup.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConfirmClickListener extends DebouncingOnClickListener {
    final TimePickerPopupWindow window;

    ConfirmClickListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.confirm();
    }
}
