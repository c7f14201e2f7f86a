/*
 * Follows one push message: starting at SplashActivity stores a push client id, then a broadcast
 * carrying a JSON payload must raise a notification titled from it, light MainActivity's order
 * update indicator and be acknowledged under its pushId.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.DradetorCityApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestCase {

    @Test
    public void theStartRegistersForPushAndAMessageIsAcknowledgedShownAndPassedOn() throws Exception {
        login();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling lets work the splash screen posted to the main looper run before the stored
        // client id is read.
        shadowOf(getMainLooper()).idle();
        assertFalse(DradetorCityApp.getPreferences().getPushClientId().isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        String payload = "{\"pushId\":\"p-" + mobile + "\",\"type\":2001,\"orderId\":\"42\","
                + "\"title\":\"司机抢单\",\"content\":\"有司机抢单了\"}";
        // setPackage keeps the broadcast inside this app; the JSON goes as UTF-8 bytes under the
        // payload extra.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.shipper").setPackage(app.getPackageName())
                .putExtra("action", 10001).putExtra("payload", payload.getBytes("UTF-8")));
        shadowOf(getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("司机抢单", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        assertEquals(View.VISIBLE, main.orderUpdateIndicator.getVisibility());
        // The pushId holds the shipper's mobile, so finding it in the feedback record ties the
        // acknowledgement to this message.
        waitFor(() -> command("feedback").contains("p-" + mobile));
    }
}
