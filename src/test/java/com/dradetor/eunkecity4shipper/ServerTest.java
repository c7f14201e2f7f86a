/*
 * Checks the app's requests against AppServer: the config loaded at start, a list request that
 * succeeds after login, and a forged session key that makes the app drop its session.
 * OrderListEvent results are collected in order in lists, fed through the base class's EventBus
 * registration.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.OrderListEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ServerTest extends AppTestCase {

    private final List<OrderListEvent> lists = new ArrayList<>();

    public void onEvent(OrderListEvent event) {
        lists.add(event);
    }

    @Test
    public void theAppsStartLoadsTheSystemConfigIntoThePreferences() throws Exception {
        // There is no explicit call here: the app fetches the system config when it starts, and
        // the value 30 comes from the server.
        waitFor(() -> DradetorCityApp.getPreferences().getOrderExpireTime() == 30);
    }

    @Test
    public void aSignedRequestIsAnsweredAndARefusedSessionIsForgotten() throws Exception {
        login();
        OrderManager.getInstance(RuntimeEnvironment.getApplication()).getOrderList(1, 10);
        waitFor(() -> lists.size() == 1);
        assertTrue(lists.get(0).isSuccessful());

        AppPreferences preferences = DradetorCityApp.getPreferences();
        // The server never issued this key, so it refuses the next request.
        preferences.setSessionKey("forged");
        OrderManager.getInstance(RuntimeEnvironment.getApplication()).getOrderList(1, 10);
        waitFor(() -> lists.size() == 2);
        assertFalse(lists.get(1).isSuccessful());
        // After that refusal the app has cleared the stored key and the logged-in flag.
        assertEquals("", preferences.getSessionKey());
        assertFalse(preferences.isLoggedIn());
    }
}
