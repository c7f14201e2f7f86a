/*
 * Tests the city picker and the detected-location dialog on MainActivity. The picker loads hot and
 * province cities from the server, sends the pick back to MainActivity as a result, stores the
 * list in the database and reloads from it. In the first test the picker's result is passed to
 * main by hand with receiveResult, since activities built separately by Robolectric are not
 * linked.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.dao.City;
import com.dradetor.eunkecity4shipper.dao.CityDao;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerTest extends AppTestCase {

    @Test
    public void aCityPickedFromTheServersListReturnsToMainAndIsKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTitleTv.performClick();
        // Clicking the title starts the picker for a result; its intent is reused so the picker
        // runs exactly as main asked for it.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<CityPickerActivity> controller = Robolectric.buildActivity(CityPickerActivity.class, request).setup();
        CityPickerActivity picker = controller.get();
        GridView hot = picker.findViewById(R.id.city_layout);
        // Both lists come from the server's answer: four hot cities and four province groups.
        waitFor(() -> hot.getAdapter().getCount() == 4);
        waitFor(() -> picker.provinceCities.size() == 4);
        // The grid gets no layout pass here; populateItems creates its child views so that
        // getChildAt can reach them.
        shadowOf(hot).populateItems();
        TextView shanghai = hot.getChildAt(1).findViewById(R.id.city_name);
        assertEquals("上海", shanghai.getText().toString());
        // Item 1 of the hot grid; the click sets the result and finishes the picker.
        hot.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());

        // Hands main the picker's result intent under the original request, as a return to main
        // would.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("上海", main.mTitleTv.getText().toString());
        // The pick is stored as code 021 in preferences and as the app's current city.
        assertEquals("021", DradetorCityApp.getPreferences().getCityCode());
        assertEquals("上海", DradetorCityApp.getInstance().getCity());

        CityDao dao = DaoFactory.getInstance(picker).getDao(CityDao.class);
        // The server's list is written to the database: 11 rows with a hot city first.
        waitFor(() -> dao.loadAll().size() == 11);
        List<City> stored = dao.loadAll();
        assertTrue(stored.get(0).getIsHot());
        assertEquals("广东", stored.get(6).getProvince());

        // the next opening shows what the database keeps before the server answers
        picker.hotCities.clear();
        picker.provinceCities.clear();
        // Runs the load task directly, as a new opening would; with the lists cleared, whatever
        // reappears comes from the 11 stored rows.
        new CityListLoadTask(picker).run();
        waitFor(() -> picker.hotCities.size() == 4);
        assertEquals(4, picker.provinceCities.size());
        // Group 2, item 2 shows that the province groups keep their cities in order when read back
        // from the database.
        assertEquals("东莞", picker.provinceCities.get(2).get(2).getName());
    }

    @Test
    public void theDetectedCityIsOfferedAndConfirmingItTellsTheServer() throws Exception {
        // Logged in, so confirming the city is also sent to the server.
        login();
        // The detected city and its code are given through these properties; they are cleared in
        // finally because system properties outlast the test.
        System.setProperty("location.city", "杭州");
        System.setProperty("location.citycode", "0571");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The neutral choice starts a screen with the detected city and its code as extras.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals("0571", intent.getStringExtra("city_code"));
            assertEquals("杭州", intent.getStringExtra("city"));

            // A second main screen shows the dialog again, and its positive button confirms the
            // city.
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } finally {
            System.clearProperty("location.city");
            System.clearProperty("location.citycode");
        }
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("dradetor_setting", 0);
        // Waited for rather than read at once, since the confirmation can finish after the click
        // returns.
        waitFor(() -> stored.getBoolean("has_set_city", false));
    }
}
