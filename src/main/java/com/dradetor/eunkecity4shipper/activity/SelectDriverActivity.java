/*
 * Shows the candidate drivers for one order, with its route and a countdown, and leaves for the
 * cargo status screen when the order status is not 2. The order arrives as a Parcelable or only as
 * an id; with an id, a detail request answers through OrderDetailEvent, which sets order and
 * redraws the route. The driver request answers through ItemListEvent, which refills the drivers
 * list the adapter shows. OrderUpdateEvent closes the screen on a successful update of this order.
 * EventBus registration in onCreate and the handler callbacks are undone in onDestroy.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.CandidateDriver;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4shipper.a.ItemListEvent;
import com.dradetor.eunkecity4shipper.a.OrderDetailEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import android.widget.Button;
import android.widget.ImageView;

public class SelectDriverActivity extends BaseActivity {

    /**
     * Sets only the "order" extra, so readIntent leaves orderId null and onCreate takes the id
     * from the order itself.
     */
    public static void start(Activity activity, Order order) {
        Intent intent = new Intent(activity, SelectDriverActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

    /**
     * Current order; replaced by the intent, by saved state and by each matching OrderDetailEvent.
     * Stays null when only an id was passed, until the detail event arrives.
     */
    Order order = null;
    /**
     * Id that incoming events are matched against; readIntent overwrites it with the "order_id"
     * extra, which is null when that extra is absent.
     */
    private String orderId = "";
    /**
     * Refilled in place by the ItemListEvent handler rather than replaced, and its size feeds the
     * count label.
     */
    List<CandidateDriver> drivers = new ArrayList<>();
    private DriverListAdapter driverAdapter = new DriverListAdapter(this);
    OrderManager orderManager = null;
    /**
     * Created during activity construction on the main thread, so posted tasks run there;
     * onDestroy clears all of them.
     */
    Handler handler = new Handler();
    private OptionsPopupWindow cancelPopup;

    @InjectView(R.id.route_container)
    protected LinearLayout mRouteContainer;
    @InjectView(R.id.driver_list)
    protected ListView mDriverListLv;
    @InjectView(R.id.time_counter)
    protected TextView mTimeDownCounterTv;
    @InjectView(R.id.driver_count)
    protected TextView mDriverCountTv;
    @InjectView(R.id.root_view) View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver);
        // Intent values are read first so that saved state, when present, overrides them.
        readIntent(getIntent());
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable("order");
            orderId = savedInstanceState.getString("order_id");
        }
        Logger.log("SelectDriver: orderId=" + orderId);

        // A known id takes priority over a Parcelable order: the order is then fetched and its
        // status is checked once the detail event arrives.
        if (!TextUtils.isEmpty(orderId)) {
            watchOrder();
        } else if (order != null) {
            // With only an order known, its status is checked at once; a status other than 2
            // returns before views, loading, event registration or the countdown are set up.
            orderId = order.getOrderId();
            // 判断订单状态
            if (handleOrderStatus(order.getStatus())) return;
        }
        orderManager = OrderManager.getInstance(this);

        // Views are injected before bindRoute, which writes to the count label and the route
        // container.
        initViews();
        bindRoute();
        loadDrivers();
        EventBus.getDefault().register(this);
        scheduleCountdown();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent makes later getIntent calls see the new intent; readIntent then replaces both
        // order and orderId.
        readIntent(intent);

        // Same choice as in onCreate, but nothing further needs skipping here because views and
        // registration already exist.
        if (!TextUtils.isEmpty(orderId)) {
            watchOrder();
        } else if (order != null) {
            orderId = order.getOrderId();
            // 判断订单状态
            handleOrderStatus(order.getStatus());

        }
    }

    /**
     * Both fields are overwritten, with null when an extra is missing, so the previous order is
     * not kept.
     */
    private void readIntent(Intent intent) {
        if (intent != null) {
            order = intent.getParcelableExtra("order");
            orderId = intent.getStringExtra("order_id");

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and pending tasks removed before unregistering, so no countdown
        // task runs after the screen is gone.
        dismissPopup();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order is saved only when non-null; the id is saved even when null or empty.
        if (order != null) {
            outState.putParcelable("order", order);

        }
        outState.putString("order_id", orderId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Up navigation finishes the screen; other items fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the cancel item at runtime; its clicks go to SelectDriverMenuClickListener.
        MenuItem item = menu.add(R.string.order_cancel);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item.setOnMenuItemClickListener(new SelectDriverMenuClickListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Ignores failed events, events without an order and events for other orders. The status is
     * checked only when the event's source name equals this class name, the source watchOrder
     * passes; other detail events just update order and the route.
     */
    public void onEventMainThread(OrderDetailEvent event) {
        if (!event.isSuccessful() || event.getOrder() == null ||
                !event.getOrder().getOrderId().equals(orderId)) {
            return;
        }
        order = event.getOrder();
        if (getClass().getName().equals(event.getSourceName())) {
            if (handleOrderStatus(event.getOrder().getStatus())) {
                return;
            }
        }
        bindRoute();
    }

    /**
     * A failed event changes nothing. A null item list keeps the old drivers but still refreshes
     * the count label and the adapter.
     */
    public void onEventMainThread(ItemListEvent event) {
        if (event.isSuccessful()) {
            List<CandidateDriver> candidates = event.getItems();
            if (candidates != null) {
                drivers.clear();
                drivers.addAll(candidates);
            }
            mDriverCountTv.setText(String.format(getString(R.string.select_driver_count_hint), drivers.size()));
            driverAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(OrderUpdateEvent event) {
        // Progress is dismissed for every result. A successful update for this order closes the
        // screen, and status -1 also shows the cancel toast. Only a failure shows a failure toast.
        dismissProgress();
        if(event.isSuccessful() && event.getOrder() != null && event.getOrder().getOrderId().equals(orderId)) {
            if (event.getOrder().getStatus() == -1) {
                showToast(R.string.cargo_cancel_success);
            }
            finish();
        }
        else if (event.getResultCode() == 70007) {
            // 抢单失败
            showToast(R.string.order_select_failure_selected_already);
        }
        else if (!event.isSuccessful()) {
            // 抢单失败
            showToast(R.string.order_select_failure);
        }
    }

    /**
     * Injection fails unless the layout holds all five ids that SelectDriverActivity$$ViewInjector
     * looks up.
     */
    private void initViews() {
        ButterKnife.inject(this);
        mDriverListLv.setAdapter(driverAdapter);
    }

    /**
     * Uses the orderManager field, so it must run after onCreate sets it; the result arrives as
     * ItemListEvent.
     */
    private void loadDrivers() {
        orderManager.getRobDriver(orderId);
    }

    /**
     * Skipped on an empty id. Passing the class name as source lets the OrderDetailEvent handler
     * tell its own requests from others.
     */
    private void watchOrder() {
        if (!TextUtils.isEmpty(orderId)) {
            OrderManager.getInstance(this).getOrderDetail(orderId, getClass().getName());
        }
    }

    /**
     * Returns true after finishing when the status is anything but 2, and callers must stop work
     * then. CargoStatusActivity opens with the order, or with its id when the order is not known.
     */
    private boolean handleOrderStatus(int status) {
        if (status != 2) {
            Intent intent;
            if (order != null) {
                CargoStatusActivity.start(this, order);
            }
            else {
                intent = new Intent(this, CargoStatusActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return false;
    }

    private void bindRoute() {
        // Sets the driver count label to the drivers listed every time a route is bound.
        mDriverCountTv.setText(String.format(getString(R.string.select_driver_count_hint), drivers.size()));
        // Nothing is drawn without an order or route. Rows are drawn anew in order: start, each
        // stop, then destination.
        if (order == null || order.getRoute() == null) {
            return;
        }
        // Old rows are removed first so that repeated binds do not add duplicates.
        mRouteContainer.removeAllViews();
        Poi start = order.getRoute().getStart();
        List<Poi> stops = order.getRoute().getStops();
        Poi destination = order.getRoute().getDestination();
        addRouteItem(mRouteContainer, start, R.drawable.route_start_indicator);
        // Null or empty stops give only the start and destination rows; two stops give four rows.
        if (stops != null && stops.size() > 0) {
            for (Poi stop : stops) {
                addRouteItem(mRouteContainer, stop, R.drawable.route_passby_indicator);
            }
        }
        addRouteItem(mRouteContainer, destination, R.drawable.route_destination_indicator);
    }

    /**
     * Each row inflates a fresh view with its own RouteHolder, filled through the RouteHolder
     * injector before the indicator and name are set.
     */
    private void addRouteItem(LinearLayout container, Poi poi, int indicatorResId) {
        View view = View.inflate(this, R.layout.route_item, null);
        RouteHolder holder = new RouteHolder();
        ButterKnife.inject(holder, view);
        holder.mIndicatorIv.setImageResource(indicatorResId);
        holder.mAddressTv.setText(poi.getName());
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes the timeout in minutes from the app, using 30 when it is 0, and returns the time left
     * as an int, or 0 with no order. The label changes only while time remains, so after expiry it
     * keeps the last value shown.
     */
    final int getRemainingMillis() {
        if (order != null) {
            long timeoutMin = DradetorCityApp.getInstance().getOrderTimeoutMinutes();
            if (timeoutMin == 0) {
                timeoutMin = 30;
            }
            // With timeout 0, 30 × 60 × 1000 = 1,800,000 ms; if 125,000 ms remain, minute = 2 and
            // second = 125,000 % 60,000 / 1000 = 5, giving "02:05".
            long timeoutMillis = timeoutMin * 60 * 1000;
            long remainingTime = order.getCreateTime() + timeoutMillis - System.currentTimeMillis();
            if (remainingTime > 0) {
                int minute = (int) (remainingTime / (60 * 1000));
                int second = (int) (remainingTime % (60 * 1000) / 1000);
                mTimeDownCounterTv.setText(
                        formatTwoDigits(minute) + ":"
                                + formatTwoDigits(second));
            }
            return (int) remainingTime;
        }
        return 0;
    }

    /**
     * Posts one SelectDriverPollTask after 500 ms; onDestroy removes it if it is still pending.
     */
    final void scheduleCountdown() {
        handler.postDelayed(new SelectDriverPollTask(this), 500);
    }

    /**
     * Pads values below 10 with a zero: 7 gives "07", 12 gives "12".
     */
    private String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * Any open popup is dismissed first so only one is shown. Statuses 1 and 2 choose the title;
     * other statuses leave it unset. Option ids 0 and 1 reach SelectDriverCancelDialogListener.
     */
    final void showCancelDialog() {
        dismissPopup();

        cancelPopup = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (order.getStatus() == 1) {
            cancelPopup.setTitle(R.string.cargo_cancel_dispatching_alert);
        }
        else if (order.getStatus() == 2) {
            cancelPopup.setTitle(R.string.cargo_cancel_alert);
        }
        cancelPopup.addOption(0, getString(R.string.cargo_cancel_yes), R.drawable.btn_red_bg);
        cancelPopup.addOption(1, getString(R.string.cargo_cancel_no), R.drawable.btn_gray_bg);
        cancelPopup.setFocusable(true);
        cancelPopup.setOutsideTouchable(true);
        cancelPopup
                .setOnOptionSelectListener(new SelectDriverCancelDialogListener(this));
        cancelPopup.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The field is cleared only when the popup is showing; a popup that is not showing stays
     * referenced until replaced.
     */
    private void dismissPopup() {
        if (cancelPopup != null && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
            cancelPopup = null;
        }
    }

    /**
     * Sends the cancel with the order's id and current status; the result comes back as
     * OrderUpdateEvent.
     */
    final void updateOrderStatus() {
        OrderManager.getInstance(this).cancelOrder(order.getOrderId(), order.getStatus());
    }

    /**
     * Holds the views of one driver row; DriverHolder$$ViewInjector fills the fields.
     */
    public static class DriverHolder {

            @InjectView(R.id.driver_head_img)
            protected ImageView mHeadImageIv;

            @InjectView(R.id.driver_info)
            protected TextView mDriverInfoTv;

            @InjectView(R.id.vehicle_info)
            protected TextView mVehicleInfoTv;

            @InjectView(R.id.driver_cost)
            protected TextView mPriceTv;

            @InjectView(R.id.driver_select)
            protected Button mSelectBtn;

            protected DriverHolder() {}

        }

    /**
     * Holds the indicator and address views of one route row, filled by RouteHolder$$ViewInjector
     * in addRouteItem.
     */
    static class RouteHolder {
            @InjectView(R.id.route_item_indicator)
            ImageView mIndicatorIv;

            @InjectView(R.id.route_item_address)
            TextView mAddressTv;
        }
}
