/*
 * After any wheel stops scrolling, asks it to redraw so TimeWheelAdapter recolors its rows against
 * the selection stored while it moved.
 */
package com.dradetor.eunkecity4shipper.dialog;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

class WheelScrollListener implements OnWheelScrollListener {
    final TimePickerPopupWindow window;

    WheelScrollListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        wheel.invalidateWheel(false);
    }
}
