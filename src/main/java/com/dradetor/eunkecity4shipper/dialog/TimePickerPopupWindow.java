/*
 * Offers a popup of three wheels for picking a time: a date wheel whose first entry means "now"
 * followed by 60 days from today, plus hour and minute wheels shown once a real day is chosen. The
 * value lists and current selections are package-visible state that the wheel listeners update and
 * TimeWheelAdapter reads. On today, hours and quarter-hour minutes already past are left out.
 * confirm turns the selection into epoch milliseconds for the TimeSelectListener.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.util.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import android.widget.TextView;

public class TimePickerPopupWindow extends PopupWindow {

    @InjectView(R.id.time_picker_date)
    protected WheelView mDateWheel;

    @InjectView(R.id.time_picker_hour)
    protected WheelView mHourWheel;

    @InjectView(R.id.time_picker_minute)
    protected WheelView mMinuteWheel;

    Activity activity = null;

    /**
     * Entry 0 is the "now" marker 0 and the rest are local midnights; hours run 0 to 23 and
     * minutes are multiples of 15.
     */
    List<Long> dateValues = new ArrayList<Long>();
    List<Integer> hourValues = new ArrayList<Integer>();
    List<Integer> minuteValues = new ArrayList<Integer>();

    /**
     * selectedDate 0 means "now", where hour and minute are ignored.
     */
    long selectedDate = 0;
    long selectedHour = 0;
    long selectedMinute = 0;

    private AbstractWheelTextAdapter dateAdapter = null;
    AbstractWheelTextAdapter hourAdapter = null;
    AbstractWheelTextAdapter minuteAdapter = null;

    private TimeSelectListener timeListener = null;

    public TimePickerPopupWindow(Activity activity) {
        this.activity = activity;
        View root = View.inflate(activity, R.layout.dialog_time_picker, null);
        setContentView(root);
        ButterKnife.inject(this, root);

        // The lists must be filled before the adapters are attached, since the wheels read item
        // counts from them.
        initDateValues();
        dateAdapter = new TimeWheelAdapter(this, activity, 1);
        hourAdapter = new TimeWheelAdapter(this, activity, 2);
        minuteAdapter = new TimeWheelAdapter(this, activity, 3);

        mDateWheel.setViewAdapter(dateAdapter);
        mHourWheel.setViewAdapter(hourAdapter);
        mMinuteWheel.setViewAdapter(minuteAdapter);
        // The date wheel starts on entry 0, "now", which needs no hour or minute.
        mHourWheel.setVisibility(View.GONE);
        mMinuteWheel.setVisibility(View.GONE);

        root.setOnClickListener(new TimePickerDismissListener(this));

        mDateWheel.addChangingListener(new DateChangedListener(this));
        mHourWheel.addChangingListener(new HourChangedListener(this));
        mMinuteWheel.addChangingListener(new MinuteChangedListener(this));
        WheelScrollListener scrollListener = new WheelScrollListener(this);
        mDateWheel.addScrollingListener(scrollListener);
        mHourWheel.addScrollingListener(scrollListener);
        mMinuteWheel.addScrollingListener(scrollListener);

    }

    private void initDateValues() {
        dateValues.add(0L);
        long today = getTodayMillis();
        for (int i = 0; i < 60; i++) {
            // Day i is today's midnight plus i days, e.g. i = 2 adds 172,800,000 ms; the 1000L
            // makes the product a long.
            dateValues.add(today + i * 24 * 3600 * 1000L);
        }
    }

    final void updateHourValues() {
        hourValues.clear();
        // On today, past hours are dropped: at 14:50 the minute is over 45, so the list starts at
        // 15; at 23:50 it is empty and selectedHour falls back to 0.
        if (selectedDate == getTodayMillis()) {
            int start = getCurrentHour();
            if (getCurrentMinute() > 45) {
                start += 1;
            }
            for (int i = start; i < 24; i++) {
                hourValues.add(i);
            }
        } else {
            for (int i = 0; i < 24; i++) {
                hourValues.add(i);
            }
        }
        // The wheel is reset to its first row, so the selection becomes that row's hour.
        selectedHour = hourValues.size() == 0 ? 0 : hourValues.get(0);
        mHourWheel.setViewAdapter(hourAdapter);
        mHourWheel.setCurrentItem(0);
    }

    final void updateMinuteValues() {
        minuteValues.clear();
        // Only today's current hour is trimmed, e.g. at 14:20 the minutes 30 and 45 remain.
        if (selectedHour == getCurrentHour() && selectedDate == getTodayMillis()) {
            int currentMinute = getCurrentMinute();
            for (int i = 0; i < 60; i += 15) {
                if (i >= currentMinute) {
                    minuteValues.add(i);
                }
            }
        } else {
            for (int i = 0; i < 60; i += 15) {
                minuteValues.add(i);
            }
        }

        // An empty list, left when the hour ran out while the popup was open, falls back to 0.
        selectedMinute = minuteValues.size() == 0 ? 0 : minuteValues.get(0);
        mMinuteWheel.setViewAdapter(minuteAdapter);
        mMinuteWheel.setCurrentItem(0);
    }

    public void setOnTimeSelectListener(TimeSelectListener listener) {
        this.timeListener = listener;
    }

    final long getTodayMillis() {
        // Builds local midnight of the current day by clearing hour, minute, second and
        // millisecond, so today's date entry compares equal to it.
        Calendar now = Calendar.getInstance();
        now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    private int getCurrentHour() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY);
    }

    private int getCurrentMinute() {
        Calendar now = Calendar.getInstance();
        // Reads the minute by formatting it as two digits and parsing it back, giving 0 to 59.
        return Integer.parseInt(DateFormat.format("mm", now).toString());
    }

    private long getSelectedTimeMillis() {
        // "Now" resolves to the clock time at each call.
        if (selectedDate == 0) {
            return System.currentTimeMillis();
        } else {
            // selectedHour and selectedMinute are long, so the sum is computed in long; e.g. 9:30
            // adds 34,200,000 ms to the day's midnight.
            return selectedDate + selectedHour * 3600 * 1000 + selectedMinute * 60 * 1000;
        }
    }

    /**
     * The listener gets only times not already past; "now" always passes. A past time shows a
     * toast instead. The popup is dismissed in every case.
     */
    @OnClick(R.id.time_picker_confirm)
    protected void confirm() {
        long time = getSelectedTimeMillis();
        // With no listener set, nothing is reported and no toast appears, but the popup still
        // closes.
        if (timeListener != null) {
            if (selectedDate != 0 && time < System.currentTimeMillis()) {
                Toast.makeText(activity, R.string.shipping_time_passed, Toast.LENGTH_SHORT).show();
            } else {
                timeListener.onTimeSelected(time);
            }
        }
        dismiss();
    }

    @OnClick(R.id.time_picker_cancel)
    protected void cancel() {
        dismiss();
    }

    /**
     * Pads single digits with a zero, e.g. 7 becomes "07" followed by the hour suffix string.
     */
    static String formatHourText(Context context, int value) {
        if (value < 10) {
            return "0" + value + context.getString(R.string.time_picker_hour_suffix);
        } else {
            return value + context.getString(R.string.time_picker_hour_suffix);
        }
    }

    /**
     * Same padding as formatHourText, e.g. 0 becomes "00" plus the minute suffix.
     */
    static String formatMinuteText(Context context, int value) {
        if (value < 10) {
            return "0" + value + context.getString(R.string.time_picker_minute_suffix);
        } else {
            return value + context.getString(R.string.time_picker_minute_suffix);
        }
    }

    /**
     * Gives the "now" string for date 0 and otherwise FormatUtils' rendering of the computed time.
     */
    final CharSequence getSelectedTimeText() {
        long millis = getSelectedTimeMillis();
        if (selectedDate == 0) {
            return activity.getString(R.string.time_picker_now);
        } else {
            return FormatUtils.formatDateTime(millis);
        }
    }

    /**
     * Holder for the time TextView of a wheel row, bound by its generated injector.
     */
    static class TimeHolder {
        @InjectView(R.id.time)
        TextView mTimeTv;
    }
}
