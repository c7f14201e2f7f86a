package com.dradetor.eunkecity4shipper.dialog;

import android.app.Activity;
import android.view.View;

import com.dradetor.eunkecity4shipper.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TimePickerTest extends AppTestCase {

    @Test
    public void todayOffersNoPastSlotsAndNowIsTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimePickerPopupWindow picker = new TimePickerPopupWindow(activity);
        List<Long> picked = new ArrayList<>();
        picker.setOnTimeSelectListener(picked::add);

        assertEquals(View.GONE, picker.mHourWheel.getVisibility());
        long before = System.currentTimeMillis();
        picker.confirm();
        assertTrue(picked.get(0) >= before);

        Calendar now = Calendar.getInstance();
        picker.mDateWheel.setCurrentItem(1);
        assertEquals(View.VISIBLE, picker.mHourWheel.getVisibility());
        for (int hour : picker.hourValues) {
            assertTrue(hour >= now.get(Calendar.HOUR_OF_DAY));
        }
        if (picker.selectedHour == now.get(Calendar.HOUR_OF_DAY)) {
            assertTrue(picker.minuteValues.get(0) >= now.get(Calendar.MINUTE));
        }
        picker.mDateWheel.setCurrentItem(2);
        assertEquals(24, picker.hourValues.size());
        assertEquals(4, picker.minuteValues.size());
        picker.confirm();
        assertEquals(picker.getTodayMillis() + 24 * 3600 * 1000L, (long) picked.get(1));
    }
}
