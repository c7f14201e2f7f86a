package com.dradetor.eunkecity4shipper.dialog;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.d;

/**
 * One instance is shared by all three wheels and acts only on the wheel it is passed.
 */
class WheelScrollListener implements d {
    final TimePickerPopupWindow window;

    WheelScrollListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void a(WheelView wheel) {

    }

    @Override
    public void b(WheelView wheel) {
        wheel.a(false);
    }
}
