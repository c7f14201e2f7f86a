/*
 * Checks MainActivity when no one is logged in. The title shows the stored city, the three tabs
 * exist under their string tags, and touching the orders tab hides its update indicator and opens
 * login.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestCase {

    @Test
    public void mainShowsTheStoredCityAndThreeTabsAndAsksForLoginOnTheOrdersTab() {
        DradetorCityApp.getPreferences().setCity("上海");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title is the action bar's custom view, a TextView.
        TextView title = (TextView) main.getSupportActionBar().getCustomView();
        assertEquals("上海", title.getText().toString());
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        for (int tab : new int[]{R.string.tab_shipping, R.string.tab_orders, R.string.tab_profile}) {
            assertNotNull(shadowOf(tabs).getSpecByTag(main.getString(tab)));
        }
        tabs.setCurrentTabByTag(main.getString(R.string.tab_orders));
        // Choosing the orders tab puts the tab's name in the title in place of the city.
        assertEquals(main.getString(R.string.tab_orders), title.getText().toString());

        // The indicator sits inside the orders tab's view, so its parent is the tab that receives
        // the touch.
        View ordersTab = (View) main.orderUpdateIndicator.getParent();
        main.orderUpdateIndicator.setVisibility(View.VISIBLE);
        // A lone ACTION_UP at 0,0 with times and meta state 0. True means the tab handled it,
        // which here hides the indicator and starts LoginActivity because no one is logged in.
        assertTrue(ordersTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertEquals(View.GONE, main.orderUpdateIndicator.getVisibility());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
