/*
 * Shows the driver of one order so a shipper can give a star score and submit it. The order and
 * its id come from the launching intent or from saved state. If the driver is missing, full
 * details are requested through OrderManager. Results come back as EventBus events, matched to
 * this screen by order id, and each accepted result redraws the views. Submitting sends the chosen
 * score, waits for the matching update event, then closes the screen.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.OrderDetailEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.view.CornerTransformBuilder;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.view.StartPickerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

public class EvaluateActivity extends BaseActivity {

    @InjectView(R.id.evaluate_driver_name)
    TextView mDriverNameTv;
    @InjectView(R.id.evaluate_licence_number)
    TextView mLicenceTv;
    @InjectView(R.id.evaluate_stars)
    StartPickerView mStarView;
    @InjectView(R.id.evaluate_submit)
    TextView mEvaluateTv;
    @InjectView(R.id.evaluate_driver_head_img)
    ImageView mDriverHeadImgIv;

    /**
     * Each key is used both for intent extras and for the saved instance state bundle.
     */
    private static final String KEY_ORDER = "order";
    private static final String KEY_ORDER_ID = "order_id";

    /**
     * Stays null until an order arrives from the intent, saved state or a detail event; orderId is
     * what incoming events are compared against.
     */
    private Order order = null;
    private String orderId;

    /**
     * Only the Order is put in the intent; onCreate derives orderId from it.
     */
    public static void start(Activity activity, Order order) {
        Intent intent = new Intent(activity,EvaluateActivity.class);
        intent.putExtra(KEY_ORDER,order);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.inject(this);
        mStarView.setOnStarSelectedListener(new EvaluateStarListener(this));
        // The label starts with this default, for example "5" followed by the evaluate_star
        // string.
        int initScore=5;//默认五星
        mEvaluateTv.setText(String.valueOf(initScore)+this.getString(R.string.evaluate_star));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent is read first, so on a restore the saved bundle below overwrites both fields.
        loadOrderFromIntent(getIntent());
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable(KEY_ORDER);
            orderId = savedInstanceState.getString(KEY_ORDER_ID);
        }
        // With no order but an id, the whole order is fetched; an order without a driver is also
        // refetched, because updateViews draws nothing without a driver.
        if (order == null && !TextUtils.isEmpty(orderId)) {
            loadOrder();
        } else if(order!=null){
            orderId=order.getOrderId();
            if(order.getDriver()==null){
                loadOrder();
            }
        }
        // Draws whatever is known now; fetched details arrive later through the OrderDetailEvent
        // handler.
        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one, then repeats the
        // same load logic as onCreate.
        setIntent(intent);
        loadOrderFromIntent(intent);
        if (order == null && !TextUtils.isEmpty(orderId)) {
            loadOrder();
        } else if(order!=null){
            orderId=order.getOrderId();
            if(order.getDriver()==null){
                loadOrder();
            }
        }
        updateViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Both values are stored, so a restore works even when only the id is known.
            outState.putParcelable(KEY_ORDER, order);
            outState.putString(KEY_ORDER_ID, orderId);
        }
    }

    private void loadOrderFromIntent(Intent intent) {
        if (intent != null) {
            order = intent.getParcelableExtra(KEY_ORDER);
            orderId = intent.getStringExtra(KEY_ORDER_ID);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Requests the order's details, tagged with this class name; the reply comes back as an
     * OrderDetailEvent.
     */
    private void loadOrder() {
        OrderManager.getInstance(this).getOrderDetail(orderId, getClass().getName());
    }

    @OnClick(R.id.evaluate_submit)
    void submit(){
        // If checkNetwork reports no network, nothing is sent and no progress dialog is shown.
        boolean networkAvailable=checkNetwork(true);
        if(networkAvailable){
            int score=mStarView.getStars();
            showProgress("", getString(R.string.evaluate_submitting), true);
            // Sends the current star count for this orderId with an empty string; the outcome
            // arrives as an OrderUpdateEvent.
            OrderManager.getInstance(this).updatePayInfo(orderId, score, "");
        }
    }

    public void onEventMainThread(OrderUpdateEvent event) {
        // The dialog is dismissed for every update event. A successful event for a different order
        // id changes nothing else, while a failed event shows the failure toast whatever order it
        // concerns.
        dismissProgress();
        if (event.isSuccessful()) {
            Order updatedOrder=event.getOrder();
            if(updatedOrder!=null&&updatedOrder.getOrderId().equals(orderId)) {
                order=updatedOrder;
                updateViews();
                showToast(R.string.evaluate_success);
                finish();
            }
        } else {
            showToast(R.string.evaluate_failure);
        }
    }

    public void onEventMainThread(OrderDetailEvent event) {
        // Failed events, empty orders and orders with another id are ignored.
        if(event.isSuccessful()&&event.getOrder()!=null&&event.getOrder().getOrderId().equals(orderId)){
            order=event.getOrder();
            updateViews();
        }
    }

    private void updateViews() {
        // If the order or its driver is null, the views keep their previous content.
        if(order!=null){
            Driver driver=order.getDriver();
            if(driver!=null){
                if(!TextUtils.isEmpty(driver.getHeadImg300())) {
                    // The corner radius is half the view's current width, so a width of 120 px
                    // gives 60.
                    Transformation transformation = new CornerTransformBuilder()
                            .borderColor(Color.WHITE)
                            .borderWidth(3)
                            .cornerRadius(mDriverHeadImgIv.getWidth()/2)
                            .oval(false).build();
                    Picasso.with(this).load(driver.getHeadImg300())
                            .transform(transformation)
                            .resizeDimen(R.dimen.select_driver_head_img_size, R.dimen.select_driver_head_img_size)
                            .centerCrop()
                            .into(mDriverHeadImgIv);
                }
                mDriverNameTv.setText(driver.getName());
                mLicenceTv.setText(driver.getDriverLicence());

                // The submit view and the star picker are enabled only when the status equals 8,
                // and disabled for any other status.
                if(order.getStatus()==8){
                    mEvaluateTv.setEnabled(true);
                    mStarView.setEnabled(true);
                }else{
                    mEvaluateTv.setEnabled(false);
                    mStarView.setEnabled(false);
                }
            }
        }
    }
}
