/*
 * Routes a tap on the time picker's cancel button to TimePickerPopupWindow.cancel, through Butter
 * Knife's debouncing click base class.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CancelClickListener extends DebouncingOnClickListener {
    final TimePickerPopupWindow window;

    CancelClickListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.cancel();
    }
}
