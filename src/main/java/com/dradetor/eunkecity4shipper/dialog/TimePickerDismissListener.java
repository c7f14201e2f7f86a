/*
 * Closes the time picker without reporting a time when its root view is tapped.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

class TimePickerDismissListener implements View.OnClickListener {
    final TimePickerPopupWindow window;

    TimePickerDismissListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
