/*
 * Walks the shipping form of MainActivity: addresses are picked through the place picker, vehicle
 * and services are chosen, and the next step opens ShipActivity with the new order, where
 * reserving confirms it. Without a session the next step opens LoginActivity tagged with
 * CreateOrderFragment, and the order continues once login with that tag is done. Orders without a
 * destination, or whose start and destination are the same place, are refused with a toast and
 * open nothing.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.content.Intent;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.activity.ShipActivity;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShippingTest extends AppTestCase {

    private MainActivity main;
    private CreateOrderFragment form;

    private void openForm() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        form = (CreateOrderFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_shipping));
    }

    /** Taps an address row and answers the place picker it opens. */
    private void pick(android.view.View row, String name, double lat, double lng) {
        // The row starts the picker for a result; its request gives the intent the answer must be
        // matched to.
        row.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The same start is also taken off the plain started queue, so later
        // getNextStartedActivity checks, such as the LoginActivity one, do not see the picker.
        shadowOf(main).getNextStartedActivity();
        Intent data = new Intent().putExtra("poi", new Poi(name + "地址", name, "", lat, lng, "北京"));
        // RESULT_OK with a Poi under the poi extra is delivered to the form as the picker's
        // answer.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private ShipActivity nextShipScreen() throws Exception {
        // Waits until some activity start is recorded, then hands it to next as ShipActivity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, ShipActivity.class);
    }

    @Test
    public void aRouteBecomesAnOrderThatIsConfirmed() throws Exception {
        login();
        openForm();
        pick(form.mRouteStart, "北京西站", 39.8946, 116.3215);
        pick(form.mRouteDestination, "国贸大厦", 39.9087, 116.4597);
        form.mVehicleBusView.performClick();
        form.mServiceFurnitureView.performClick();
        form.mServiceBulkyGoodsView.performClick();
        // performClick returns true only when a click listener is set, so this also proves the
        // next step is wired.
        assertTrue(form.mNextStepView.performClick());

        ShipActivity ship = nextShipScreen();
        Order order = ship.getIntent().getParcelableExtra("order");
        // A new order starts at status 0; choosing the bus view gives car type 2.
        assertEquals(0, order.getStatus());
        assertEquals(2, order.getExpectCarType());
        // 11.89 matches the straight-line distance in kilometres between the picked points, about
        // 1.6 apart north-south and 11.8 east-west; 0.05 is allowed either way.
        assertEquals(11.89f, order.getDistance(), 0.05f);
        ConfirmOrderFragment confirm = (ConfirmOrderFragment) ship.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals("北京西站", confirm.mFromTv.getText().toString());
        assertEquals(ship.getString(R.string.vehicle_type_bus), confirm.mVehicleTypeTv.getText().toString());
        // Chosen services are joined by a comma and a space.
        assertEquals(ship.getString(R.string.shipping_service_furniture) + ", "
                + ship.getString(R.string.shipping_service_bulky_goods), confirm.mServiceTv.getText().toString());

        ship.findViewById(R.id.shipping_reserve).performClick();
        waitFor(() -> toastShown(R.string.shipping_confirm_order_success));
        assertTrue(ship.isFinishing());
        next(ship, MainActivity.class);
    }

    @Test
    public void withoutASessionTheOrderWaitsForTheLoginItAskedFor() throws Exception {
        openForm();
        pick(form.mRouteStart, "北京南站", 39.8652, 116.3786);
        pick(form.mRouteDestination, "北京站", 39.9029, 116.4272);
        form.mNextStepView.performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The tag names CreateOrderFragment, and passing it back to login lets the waiting order
        // go on to ShipActivity.
        assertEquals(CreateOrderFragment.class.getName(), login.getStringExtra("tag"));

        login(login.getStringExtra("tag"));
        nextShipScreen();
    }

    @Test
    public void anOrderAskedForBeforeLoginIsCheckedAfterIt() throws Exception {
        openForm();
        pick(form.mRouteStart, "北京西站", 39.8946, 116.3215);
        // Start and destination are the same place; the check runs only after login, then refuses
        // with shipping_invalid and starts nothing.
        pick(form.mRouteDestination, "北京西站", 39.8946, 116.3215);
        form.mNextStepView.performClick();
        login(shadowOf(main).getNextStartedActivity().getStringExtra("tag"));
        waitFor(() -> toastShown(R.string.shipping_invalid));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theServiceStepWithoutAnOrderAsksForLogin() {
        openForm();
        SelectDriverServiceFragment step = new SelectDriverServiceFragment();
        // commitNow attaches the step at once, before updateOrder runs; with no order it must send
        // the shipper to LoginActivity.
        main.getSupportFragmentManager().beginTransaction().add(step, "service").commitNow();
        step.updateOrder();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingDestinationAndNeighbouringStopsWithTheSameNameAreRefused() throws Exception {
        login();
        openForm();
        pick(form.mRouteStart, "北京西站", 39.8946, 116.3215);
        // createOrder is called directly with only a start picked.
        form.createOrder();
        assertTrue(toastShown(R.string.shipping_destination_not_null));
        pick(form.mRouteDestination, "北京西站", 39.8946, 116.3215);
        form.mNextStepView.performClick();
        assertTrue(toastShown(R.string.shipping_invalid));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
