/*
 * Keeps selectedMinute in step with the minute wheel; newIndex points into minuteValues, the list
 * the minute adapter shows.
 */
package com.dradetor.eunkecity4shipper.dialog;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

class MinuteChangedListener implements OnWheelChangedListener {
    final TimePickerPopupWindow window;

    MinuteChangedListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        window.selectedMinute = window.minuteValues.get(newIndex);
    }
}
