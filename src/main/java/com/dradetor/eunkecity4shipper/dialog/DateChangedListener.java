/*
 * Reacts to the date wheel settling on a new entry: it records the chosen date, then shows or
 * hides the hour and minute wheels and rebuilds their value lists for that day.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

import com.dradetor.eunkecitylib.util.Logger;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

class DateChangedListener implements OnWheelChangedListener {
    final TimePickerPopupWindow window;

    DateChangedListener(TimePickerPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        window.hourValues.clear();
        window.minuteValues.clear();
        window.selectedDate = window.dateValues.get(newIndex);
        Logger.log(window.getSelectedTimeText().toString());
        // Entry 0 of dateValues is the "now" marker, which needs no hour or minute.
        if (window.selectedDate == 0) {
            window.mHourWheel.setVisibility(View.GONE);
            window.mMinuteWheel.setVisibility(View.GONE);
            window.selectedDate = 0;
        } else if (window.selectedDate == window.getTodayMillis()) {
            window.mHourWheel.setVisibility(View.VISIBLE);
            window.mMinuteWheel.setVisibility(View.VISIBLE);
            // Hours must be rebuilt before minutes, since updateMinuteValues reads the
            // selectedHour that updateHourValues has just set.
            window.updateHourValues();
            window.updateMinuteValues();
        } else {
            window.mHourWheel.setVisibility(View.VISIBLE);
            window.mMinuteWheel.setVisibility(View.VISIBLE);
            window.updateHourValues();
            window.updateMinuteValues();
        }
        // Setting the adapters again makes the wheels re-read item counts from the changed lists.
        window.mHourWheel.setViewAdapter(window.hourAdapter);
        window.mMinuteWheel.setViewAdapter(window.minuteAdapter);
    }

}
