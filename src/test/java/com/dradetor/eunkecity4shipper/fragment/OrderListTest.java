/*
 * Creates eleven orders on one route, then drives the orders tab of MainActivity through paging, a
 * failed page, a refresh, the screen each status opens and removal on an update event. Pages hold
 * ten: the first load shows 10 with more to come, the retried page brings the eleventh and ends
 * paging, and a refresh starts again from the first 10.
 */
package com.dradetor.eunkecity4shipper.fragment;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.activity.CargoStatusActivity;
import com.dradetor.eunkecity4shipper.activity.EvaluateActivity;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.activity.OrderDispatchActivity;
import com.dradetor.eunkecity4shipper.activity.PayActivity;
import com.dradetor.eunkecity4shipper.activity.SelectDriverActivity;
import com.dradetor.eunkecity4shipper.activity.ShipActivity;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends AppTestCase {

    @Test
    public void theOrdersTabListsTheShippersOrdersAndOpensEachByStatus() throws Exception {
        login();
        Route route = new Route(new Poi("", "北京站", "", 39.9029, 116.4272, "北京"),
                new Poi("", "望京SOHO", "", 39.9963, 116.4806, "北京"), new ArrayList<>());
        for (int i = 0; i < 11; i++) {
            // Cleared before each create so the wait below sees this order's result, not the
            // previous one's.
            created = null;
            OrderManager.getInstance(RuntimeEnvironment.getApplication()).createOrder(route, i, 1, 0);
            waitFor(() -> created != null);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(main.getString(R.string.tab_orders));
        main.getSupportFragmentManager().executePendingTransactions();
        OrderListFragment list = (OrderListFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(R.string.tab_orders));
        waitFor(() -> list.orders.size() == 10 && list.hasMore);
        list.mOrderListLv.scrollToPosition(9);
        shadowOf(getMainLooper()).idle();
        // a page that fails is asked for again
        String session = DradetorCityApp.getPreferences().getSessionKey();
        // An expired session key makes the next page fail; once refreshing ends the real key is
        // restored and the same scroll is replayed, which must now bring the eleventh order.
        DradetorCityApp.getPreferences().setSessionKey("expired");
        new OrderListLoadMoreListener(list).onScrolled(list.mOrderListLv, 0, 10);
        waitFor(() -> !list.refreshing);
        DradetorCityApp.getPreferences().setSessionKey(session);
        new OrderListLoadMoreListener(list).onScrolled(list.mOrderListLv, 0, 10);
        waitFor(() -> list.orders.size() == 11 && !list.hasMore);
        list.onRefresh();
        waitFor(() -> !list.loading);
        assertEquals(10, list.orders.size());
        Order order = list.orders.get(0);
        assertEquals("北京站", order.getRoute().getStart().getName());

        // Indexed by status 0 to 8: 3 to 5 all open CargoStatusActivity, 6 and 7 open PayActivity.
        Class<?>[] screens = {ShipActivity.class, OrderDispatchActivity.class, SelectDriverActivity.class,
                CargoStatusActivity.class, CargoStatusActivity.class, CargoStatusActivity.class,
                PayActivity.class, PayActivity.class, EvaluateActivity.class};
        for (int status = 0; status <= 8; status++) {
            order.setStatus(status);
            new OrderStatusClickListener(list, order).onClick(null);
            assertEquals(screens[status].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Status -2 opens nothing and shows the order_expired toast instead.
        order.setStatus(-2);
        new OrderStatusClickListener(list, order).onClick(null);
        assertTrue(toastShown(R.string.order_expired));

        // An update carrying a copy of the first order at status -1 must take that order out of
        // the list, leaving 9.
        EventBus.getDefault().post(new OrderUpdateEvent(true, 0, orderWithStatus(order, -1), 3));
        shadowOf(getMainLooper()).idle();
        assertEquals(9, list.orders.size());
        assertTrue(!list.orders.contains(order));
    }

    /**
     * A new instance with the same id, route, start and destination, so the listed order object
     * itself is left unchanged.
     */
    private static Order orderWithStatus(Order order, int status) {
        Order copy = new Order(order.getOrderId(), order.getRoute(), order.getStart(), order.getDestination(), status);
        return copy;
    }
}
