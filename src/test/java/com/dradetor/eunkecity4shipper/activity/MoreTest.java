/*
 * Exercises the More screen's rows and the shipper info screen's two exits. The dialog listeners
 * are called directly for the choices a user would tap.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.view.MenuItem;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends AppTestCase {

    @Test
    public void eachRowOfMoreDoesItsJob() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_call).performClick();
        // Choice 0 of the hotline dialog dials the number with ACTION_CALL.
        new MoreCallDialogListener(more, more.getString(R.string.more_hotline)).onSelected(0);
        Intent call = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // faq and policy open a web screen, which the url or title extra tells what to show.
        more.faq();
        assertEquals("http://m.citycargo.example/faq.html", shadowOf(more).getNextStartedActivity().getStringExtra("url"));
        more.policy();
        assertEquals(more.getString(R.string.more_protocol), shadowOf(more).getNextStartedActivity().getStringExtra("title"));

        more.checkUpdate();
        // With no update.available property, the check leaves the status empty.
        assertEquals("", more.mUpdateStatusTv.getText().toString());
        System.setProperty("update.available", "true");
        try {
            // The property is cleared in finally because system properties outlast the test.
            more.checkUpdate();
        } finally {
            System.clearProperty("update.available");
        }
        assertEquals(more.getString(R.string.more_latest_version_available), more.mUpdateStatusTv.getText().toString());
    }

    @Test
    public void shipperInfoGoesOnToDispatchOrBackToMain() {
        ShipperInfoActivity info = Robolectric.buildActivity(ShipperInfoActivity.class).setup().get();
        info.findViewById(R.id.shipping_info_next_step).performClick();
        next(info, OrderDispatchActivity.class);
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // The home item goes back to MainActivity; next picks up that start because the dispatch
        // start was already taken off the queue.
        info.onOptionsItemSelected(home);
        next(info, MainActivity.class);
    }
}
