package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.OrderDetailEvent;
import com.dradetor.eunkecity4shipper.a.OrderStatusEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Waits while the order is offered to drivers: counts down to its timeout, lets the shipper cancel,
 * and moves on to choosing a driver once drivers have bid.
 */
public class OrderDispatchActivity extends BaseActivity {

    Order order = null;
    Handler handler = new Handler();
    private TextView mTimeCounterTv;
    private OptionsPopupWindow cancelPopup;

    public static void start(Activity activity, Order order) {
        Intent intent = new Intent(activity, OrderDispatchActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_dispatch);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTimeCounterTv = (TextView) findViewById(R.id.time_counter);
        order = getIntent().getParcelableExtra("order");
        EventBus.getDefault().register(this);
        if (order != null) {
            startCountdown();
            OrderManager.getInstance(this).getOrderDetail(order.getOrderId(), getClass().getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (cancelPopup != null && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(R.string.order_cancel);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item.setOnMenuItemClickListener(new OrderDispatchMenuListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void startCountdown() {
        handler.postDelayed(new OrderDispatchTickRunnable(this), 1000);
        updateRestTime();
    }

    /**
     * Shows mm:ss left until the order times out and returns the milliseconds left.
     */
    final long updateRestTime() {
        if (order == null) {
            return 0;
        }
        long timeoutMin = DradetorCityApp.getInstance().getOrderTimeoutMinutes();
        long rest = order.getCreateTime() + (timeoutMin == 0 ? 30 : timeoutMin) * 60 * 1000
                - System.currentTimeMillis();
        if (rest > 0) {
            mTimeCounterTv.setText(String.format("%02d:%02d", rest / 60000, rest % 60000 / 1000));
        }
        return rest;
    }

    final void showCancelDialog() {
        cancelPopup = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelPopup.setTitle(R.string.cargo_cancel_dispatching_alert);
        cancelPopup.addOption(0, getString(R.string.cargo_cancel_yes), R.drawable.btn_red_bg);
        cancelPopup.addOption(1, getString(R.string.cargo_cancel_no), R.drawable.btn_gray_bg);
        cancelPopup.setFocusable(true);
        cancelPopup.setOutsideTouchable(true);
        cancelPopup.setOnOptionSelectListener(new OrderDispatchCancelListener(this));
        cancelPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    final void sendStatusUpdate() {
        OrderManager.getInstance(this).cancelOrder(order.getOrderId(), order.getStatus());
    }

    public void onEventMainThread(OrderStatusEvent event) {
        if (order != null && order.getOrderId().equals(event.getOrderId())) {
            OrderManager.getInstance(this).getOrderDetail(order.getOrderId(), getClass().getName());
        }
    }

    public void onEventMainThread(OrderDetailEvent event) {
        if (event.isSuccessful() && event.getOrder().equals(order) && event.getOrder().getStatus() == 2) {
            SelectDriverActivity.start(this, event.getOrder());
            finish();
        }
    }

    public void onEventMainThread(OrderUpdateEvent event) {
        dismissProgress();
        if (event.isSuccessful() && event.getOrder() != null && event.getOrder().equals(order)) {
            if (event.getOrder().getStatus() == -1) {
                showToast(R.string.cargo_cancel_success);
                finish();
            }
        } else {
            showToast(R.string.cargo_cancel_failure);
        }
    }
}
