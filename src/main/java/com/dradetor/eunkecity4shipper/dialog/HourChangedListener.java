/*
 * When the hour wheel moves, stores the chosen hour and rebuilds the minute list, because on today
 * the current hour allows only minutes not yet past.
 */
package com.dradetor.eunkecity4shipper.dialog;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

class HourChangedListener implements OnWheelChangedListener {
    final TimePickerPopupWindow window;

    HourChangedListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        window.selectedHour = window.hourValues.get(newIndex);
        window.updateMinuteValues();
        window.mMinuteWheel.setViewAdapter(window.minuteAdapter);
    }
}
