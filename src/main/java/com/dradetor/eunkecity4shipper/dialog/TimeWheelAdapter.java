/*
 * Supplies rows to one of the picker's three wheels, chosen by wheelType: 1 for dates, 2 for
 * hours, 3 for minutes. Counts and labels come straight from the window's value lists, and each
 * row is colored black when it matches the window's current selection and gray otherwise.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.R;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class TimeWheelAdapter extends AbstractWheelTextAdapter {
    private int wheelType; // 1：日期wheel，2：时间wheel，3：分钟wheel，
    final TimePickerPopupWindow window;

    TimeWheelAdapter(TimePickerPopupWindow window, Context context, int wheelType) {
        // Rows inflate time_picker_item, and the base class puts the label into its R.id.time
        // view.
        super(context, R.layout.time_picker_item, R.id.time);
        this.window = window;
        this.wheelType = wheelType;
    }

    @Override
    public int getItemsCount() {
        // Any type other than 1 or 2 falls through to the minute list.
        return wheelType == 1 ? window.dateValues.size()
                : (wheelType == 2 ? window.hourValues.size() : window.minuteValues.size());
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (wheelType == 1) {
            long date = window.dateValues.get(index);
            // Date 0 shows the "now" label and today's midnight the "today" label; other days use
            // the day-format string from resources.
            if (date == 0) {
                return window.activity.getString(R.string.time_picker_now);
            } else if (date == window.getTodayMillis()) {
                return window.activity.getString(R.string.time_picker_today);
            } else {
                return DateFormat.format(window.activity.getString(R.string.time_picker_day_format), date);
            }
        } else if (wheelType == 2) {
            int hour = window.hourValues.get(index);
            return TimePickerPopupWindow.formatHourText(window.activity, hour);
        } else {
            int minute = window.minuteValues.get(index);
            return TimePickerPopupWindow.formatMinuteText(window.activity, minute);
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // The base class fills in the label; this override only recolors it, so colors follow the
        // selection each time a row is drawn.
        View v = super.getItem(index, cachedView, parent);
        TextView timeTv = (TextView) v
                .findViewById(R.id.time);
        if (wheelType == 1) {
            long date = window.dateValues.get(index);
            // Comparing against the window's selected value highlights the chosen row, e.g. hour
            // 15 turns black while selectedHour is 15.
            if (date == window.selectedDate) {
                timeTv.setTextColor(window.activity.getResources().getColor(R.color.black));
            } else {
                timeTv.setTextColor(window.activity.getResources().getColor(R.color.gray));
            }
        } else if (wheelType == 2) {
            int hour = window.hourValues.get(index);
            if (hour == window.selectedHour) {
                timeTv.setTextColor(window.activity.getResources().getColor(R.color.black));
            } else {
                timeTv.setTextColor(window.activity.getResources().getColor(R.color.gray));
            }
        } else {
            int minute = window.minuteValues.get(index);
            if (minute == window.selectedMinute) {
                timeTv.setTextColor(window.activity.getResources().getColor(R.color.black));
            } else {
                timeTv.setTextColor(window.activity.getResources().getColor(R.color.gray));
            }
        }
        return v;
    }
}
