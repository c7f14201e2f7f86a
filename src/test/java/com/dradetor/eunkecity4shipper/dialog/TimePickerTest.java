/*
 * Checks TimePickerPopupWindow against the real clock: its date wheel offers now, today's
 * remaining slots and the next day, and confirming hands the chosen time in milliseconds to the
 * select listener. The second test moves the default time zone so the local clock reads a chosen
 * time, and restores the zone in a finally block so later tests see the usual one.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.app.Activity;
import android.view.View;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TimePickerTest extends AppTestCase {

    @Test
    public void todayOffersNoPastSlotsAndNowIsTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimePickerPopupWindow picker = new TimePickerPopupWindow(activity);
        List<Long> picked = new ArrayList<>();
        picker.setOnTimeSelectListener(picked::add);

        // With the first date item the hour wheel is hidden and confirming yields a time no
        // earlier than just before the call.
        assertEquals(View.GONE, picker.mHourWheel.getVisibility());
        long before = System.currentTimeMillis();
        picker.confirm();
        assertTrue(picked.get(0) >= before);

        Calendar now = Calendar.getInstance();
        // Item 1 shows today's hours, none earlier than the current one, and within the current
        // hour no minute already past.
        picker.mDateWheel.setCurrentItem(1);
        assertEquals(View.VISIBLE, picker.mHourWheel.getVisibility());
        for (int hour : picker.hourValues) {
            assertTrue(hour >= now.get(Calendar.HOUR_OF_DAY));
        }
        if (picker.selectedHour == now.get(Calendar.HOUR_OF_DAY)) {
            assertTrue(picker.minuteValues.get(0) >= now.get(Calendar.MINUTE));
        }
        // Item 2 is a whole day of 24 hours with 4 slots each, and its first slot lies exactly
        // 86,400,000 ms after getTodayMillis.
        picker.mDateWheel.setCurrentItem(2);
        assertEquals(24, picker.hourValues.size());
        assertEquals(4, picker.minuteValues.size());
        picker.confirm();
        assertEquals(picker.getTodayMillis() + 24 * 3600 * 1000L, (long) picked.get(1));
    }

    /** A time zone in which the clock now reads 10 o'clock and the given minute. */
    private static TimeZone zoneAt(int minute) {
        // Worked example: at 23:00 UTC utcMinutes is 1380; for minute 20, 620 - 1380 = -760, and
        // the double modulo (Java's % keeps the sign) gives 680, an offset of +11:20, so the local
        // clock reads 10:20. Offsets above 720 minutes are turned negative to stay within twelve
        // hours of UTC.
        long utcMinutes = System.currentTimeMillis() / 60000 % 1440;
        long offset = ((10 * 60 + minute - utcMinutes) % 1440 + 1440) % 1440;
        return new SimpleTimeZone((int) ((offset > 720 ? offset - 1440 : offset) * 60000), "test");
    }

    @Test
    public void theCurrentHourPickedAfterItsLastSlotPassedOffersNoMinuteAndNoPastTime() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(zoneAt(20));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TimePickerPopupWindow picker = new TimePickerPopupWindow(activity);
            List<Long> picked = new ArrayList<>();
            picker.setOnTimeSelectListener(picked::add);
            picker.mDateWheel.setCurrentItem(1);
            // At 10:20 hour 10 still has slots left, so it heads the list.
            assertEquals(10, (int) picker.hourValues.get(0));

            // half an hour on, the popup still open on today
            TimeZone.setDefault(zoneAt(50));
            // selectedDate is taken again from getTodayMillis under the new zone, and the hour
            // wheel is moved off item 0 and back so the minutes of hour 10 are listed again for
            // 10:50.
            picker.selectedDate = picker.getTodayMillis();
            picker.mHourWheel.setCurrentItem(1);
            picker.mHourWheel.setCurrentItem(0);
            // At 10:50 no slot of hour 10 is left, so confirming selects nothing and warns that
            // the shipping time has passed.
            assertTrue(picker.minuteValues.isEmpty());
            picker.confirm();
            assertTrue(picked.isEmpty());
            assertTrue(toastShown(R.string.shipping_time_passed));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
