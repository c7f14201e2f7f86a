/*
 * Follows orders through their statuses while AppServer plays the drivers. The statuses seen here
 * are 1 or 2 after confirming, depending on car type, 3 once a driver is chosen, 4 after pickup, 5
 * after delivery and -1 after cancelling. Each test logs in, makes an order through the base
 * class's helpers, then builds the screen for it with the order as a parcel extra.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Order;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;



import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following an order through dispatch, the drivers' bids, the choice of one and the delivery.
 */
public class OrderFlowTest extends AppTestCase {

    @Before
    public void loggedIn() throws Exception {
        // JUnit runs this after the base class's setup, so the server and the fresh EventBus are
        // already in place.
        login();
    }

    @Test
    public void dispatchCountsDownAndMovesOnWhenDriversHaveBid() throws Exception {
        Order order = confirmedOrder(2);
        // For car type 2 the confirmed order comes back at status 2; car type 4 in the cancel test
        // comes back at 1.
        assertEquals(2, order.getStatus());
        OrderDispatchActivity dispatch = Robolectric.buildActivity(OrderDispatchActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        assertTrue(((android.widget.TextView) dispatch.findViewById(R.id.time_counter)).getText().toString()
                .matches("(29|30):\\d\\d"));
        // The screen leaves by itself once drivers have bid and goes on to driver selection.
        waitFor(dispatch::isFinishing);
        next(dispatch, SelectDriverActivity.class);
    }

    @Test
    public void anOrderNoDriverTakesCanBeCancelledWhileDispatching() throws Exception {
        Order order = confirmedOrder(4);
        assertEquals(1, order.getStatus());
        OrderDispatchActivity dispatch = Robolectric.buildActivity(OrderDispatchActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        // The menu opens the cancel choices, and choice 0 asks the server to cancel.
        new OrderDispatchMenuListener(dispatch).onMenuItemClick(null);
        new OrderDispatchCancelListener(dispatch).onSelected(0);
        waitFor(() -> toastShown(R.string.cargo_cancel_success));
        assertTrue(dispatch.isFinishing());
        // The server now holds status -1 for the order.
        assertEquals(-1, orderNow(order.getOrderId()).getStatus());
    }

    @Test
    public void theShipperChoosesABiddingDriverOnce() throws Exception {
        Order order = confirmedOrder(1);
        SelectDriverActivity select = Robolectric.buildActivity(SelectDriverActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        ListView drivers = select.mDriverListLv;
        // Two drivers bid on this order.
        waitFor(() -> drivers.getAdapter().getCount() == 2);
        // Half a second of looper time lets the countdown tick before its text is checked.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(select.mTimeDownCounterTv.getText().toString().matches("(29|30):\\d\\d"));
        // The route shows a start and an end; loading the detail again must not add rows to those
        // two.
        assertEquals(2, select.mRouteContainer.getChildCount());
        orderNow(order.getOrderId());
        assertEquals(2, select.mRouteContainer.getChildCount());
        shadowOf(drivers).populateItems();
        // a row that showed a driver's photo, bound again to a driver who has none
        ImageView head = drivers.getChildAt(0).findViewById(R.id.driver_head_img);
        head.setImageDrawable(new ColorDrawable(Color.RED));
        drivers.getAdapter().getView(1, drivers.getChildAt(0), drivers);
        assertEquals(R.drawable.profile_head_place_holder, shadowOf(head.getDrawable()).getCreatedFromResId());
        // Selecting from row 0 tells the server; the screen finishes and the order reaches status
        // 3.
        drivers.getChildAt(0).findViewById(R.id.driver_select).performClick();
        waitFor(select::isFinishing);
        updated = null;
        assertEquals(3, orderNow(order.getOrderId()).getStatus());

        // opened by the order's id alone and turned before its detail came: the cargo screen, with the order
        Intent byId = new Intent().putExtra("order_id", order.getOrderId());
        Bundle state = new Bundle();
        // Created and saved without being resumed, so the saved state holds no order detail and
        // the rebuilt screen must load the order by its id alone.
        Robolectric.buildActivity(SelectDriverActivity.class, byId).create().saveInstanceState(state).destroy();
        SelectDriverActivity turned = Robolectric.buildActivity(SelectDriverActivity.class, byId).setup(state).get();
        // With a driver already chosen, the screen goes on to the cargo screen and passes the
        // order it loaded, at status 3.
        waitFor(turned::isFinishing);
        Order shown = next(turned, CargoStatusActivity.class).getIntent().getParcelableExtra("order");
        assertEquals(3, shown.getStatus());

        // Built from the order as it was before the choice, so the list offers both bids again.
        SelectDriverActivity again = Robolectric.buildActivity(SelectDriverActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        waitFor(() -> again.mDriverListLv.getAdapter().getCount() == 2);
        shadowOf(again.mDriverListLv).populateItems();
        again.mDriverListLv.getChildAt(1).findViewById(R.id.driver_select).performClick();
        // The server refuses a second choice, and the screen shows the already-selected message.
        waitFor(() -> toastShown(R.string.order_select_failure_selected_already));
    }

    @Test
    public void theCargoIsFollowedUntilReceivedAndThenPaid() throws Exception {
        Order order = confirmedOrder(8);
        updated = null;
        // Chooses driver 9004 through the manager rather than the screen, then loads the order
        // with its driver.
        OrderManager.getInstance(RuntimeEnvironment.getApplication()).selectDriver(order.getOrderId(), 9004);
        waitFor(() -> updated != null);
        Order chosen = orderNow(order.getOrderId());
        CargoStatusActivity cargo = Robolectric.buildActivity(CargoStatusActivity.class,
                new Intent().putExtra("order", chosen)).setup().get();
        // The driver's name arrives with a later request, so the test waits for it before checking
        // plate and vehicle type.
        waitFor(() -> "赵师傅".contentEquals(cargo.mDriverNameTv.getText()));
        assertEquals("京C80004", cargo.mVehicleLicenceTv.getText().toString());
        assertEquals(cargo.getString(R.string.vehicle_type_van), cargo.mVehicleTypeTv.getText().toString());

        cargo.mCallPhoneTv.performClick();
        // Choice 0 dials the driver's number.
        new CargoContactDriverDialogListener(cargo, "13900000004").onSelected(0);
        assertEquals("tel:13900000004", shadowOf(cargo).getNextStartedActivity().getData().toString());

        // The server's reply to the command confirms the pickup.
        assertTrue(command("pickup " + order.getOrderId()).contains("picked up"));
        // Refreshing is set first so the test can check that the answer to onRefresh turns it off.
        cargo.mRefreshLayout.setRefreshing(true);
        cargo.onRefresh();
        waitFor(() -> cargo.order.getStatus() == 4);
        assertFalse(cargo.mRefreshLayout.isRefreshing());
        // At status 4 the action button offers to confirm receipt.
        assertEquals(cargo.getString(R.string.cargo_confirm_received_label), cargo.mOrderOperateTv.getText().toString());
        assertTrue(command("deliver " + order.getOrderId()).contains("delivered"));
        cargo.onRefresh();
        waitFor(() -> cargo.order.getStatus() == 5);
        cargo.mOrderOperateTv.performClick();
        // Choice 0 confirms receipt; the screen finishes and opens payment for the same driver.
        new CargoUpdateDialogListener(cargo).onSelected(0);
        waitFor(cargo::isFinishing);
        PayActivity pay = next(cargo, PayActivity.class);
        assertEquals("赵师傅", pay.mDriverNameTv.getText().toString());
        // Runs what the pay screen posted before the test ends.
        shadowOf(getMainLooper()).idle();
    }
}
