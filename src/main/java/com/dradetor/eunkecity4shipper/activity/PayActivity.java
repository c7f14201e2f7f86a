/*
 * Shows an order's driver, route, vehicle type, shipping price and extra services, and lets the
 * user enter a deal price and go on to pay. start passes the order as an intent extra. onCreate
 * takes it, preferring saved state, binds the driver and order into the views and subscribes to
 * OrderUpdateEvent. The order's status decides whether the price field and pay view are enabled,
 * and dealPriceChanged re-checks the pay view while typing for status 7. pay turns the price into
 * hundredths and hands it with the order to CashierActivity. A successful update for this order
 * rebinds the views, and for status 8 closes the screen.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.view.CornerTransformBuilder;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.view.KeyboardSensibleLinearLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PayActivity
  extends BaseActivity
{
  
  @InjectView(R.id.pay_service_label)
  View mServiceLabelTv;
  @InjectView(R.id.pay_service)
  TextView mServiceTv;
  @InjectView(R.id.pay_pay)
  TextView mPayView;
  @InjectView(R.id.pay_driver_licence_number)
  TextView mDriverLicenceNumber;
  @InjectView(R.id.pay_deal_price)
  EditText mDealPriceEt;
  @InjectView(R.id.root_view)
  ScrollView mRootView;
  @InjectView(R.id.pay_driver_name)
    TextView mDriverNameTv;
  @InjectView(R.id.pay_driver_head_img)
    ImageView mHeadImgIv;
  @InjectView(R.id.pay_from)
    TextView mFromTv;
  @InjectView(R.id.pay_to)
    TextView mToTv;
  @InjectView(R.id.pay_distance)
    TextView mDistanceTv;
  @InjectView(R.id.pay_shipping_price)
    TextView mShippingPriceTv;
  @InjectView(R.id.pay_order_time)
    TextView mExpectTimeTv;
  @InjectView(R.id.pay_info_container)
    KeyboardSensibleLinearLayout mPayInfoContaier;
  @InjectView(R.id.pay_vehicle_type)
    TextView mVehicleTypeTv;
  /**
   * Null until onCreate reads it; every binding method checks for null first.
   */
  private Order order = null;
  Handler handler = new Handler();
  
  /**
   * Stores the order under the "order" key that onCreate reads back.
   */
  public static void start(Activity activity, Order order)
  {
    Logger.log("Before Enter Pay Activity");
    Intent intent = new Intent(activity, PayActivity.class);
    intent.putExtra("order", order);
    activity.startActivity(intent);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_and_comment);
    // Views must be injected before bindDriver and bindOrder write into them.
    initViews();
    
    Intent intent = getIntent();
    if (intent != null) {
      order = intent.getParcelableExtra("order");
    }
    if (savedInstanceState != null) {
      // Read after the intent, so a restored order wins over the intent's. onSaveInstanceState
      // stores the order only when it is non-null.
      order = savedInstanceState.getParcelable("order");
    }
    Logger.log("Pay: the order is : " + order);
    bindDriver();
    bindOrder();
    
    // Subscribes after binding, so update events always find the views filled.
    EventBus.getDefault().register(this);
  }
  
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if ((outState != null) && (order != null)) {
      outState.putParcelable("order", order);
    }
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result = true;
    if (item.getItemId() == android.R.id.home) {
      finish();
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }
  
  public void onEventMainThread(OrderUpdateEvent event)
  {
    dismissProgress();
    // Only a successful update whose order equals the current one is applied. Every other event,
    // including a successful one for a different order, shows the failure toast.
    if ((event.isSuccessful()) && (event.getOrder() != null) && (event.getOrder().equals(order)))
    {
      order = event.getOrder();
      // For status 8 the success toast is shown and finish requested, yet bindOrder below still
      // runs on the new order.
      if (event.getOrder().getStatus() == 8) {
        showToast(R.string.cargo_pay_success);
        finish();
      }
      bindOrder();
    }
    else
    {
      showToast(R.string.cargo_pay_failure);
    }
  }
  
  private void initViews()
  {
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ButterKnife.inject(this);
    // When the keyboard opens, scrolls the root view just far enough that the focused view's
    // bottom sits above the keyboard; closing the keyboard does nothing.
    mPayInfoContaier.setSoftKeyboardStatusListener(new KeyboardSensibleLinearLayout.SoftKeyboardStatusListener()
    {
      public void onSoftKeyboardStatusChanged(boolean isSoftKeyboardOpen, int softKeyboardHeight)
      {
        Logger.i("PayActivity", "@a ------------------------------------------ " + isSoftKeyboardOpen + " , " + softKeyboardHeight);
        if (isSoftKeyboardOpen) {
          View focusView = getCurrentFocus();
          // With no focused view there is nothing to keep visible.
          if (focusView != null)
          {
            int scrollViewTop = 0;int scrollViewBottom = 0;
            int focusTop = 0;int focusBottom = 0;
            int visibleHeight = 0;int overlap = 0;
            // Captured first because scrollTo is absolute, so the overlap is added to the current
            // offset.
            int scrollViewScrollY = mRootView.getScrollY();
            
            int[] scrollViewPos = new int[2];
            mRootView.getLocationInWindow(scrollViewPos);
            Logger.i("PayActivity", "@scrollViewScrollY ------------------------------------------ " + scrollViewScrollY);
            
            scrollViewTop = scrollViewPos[1];
            scrollViewBottom = scrollViewPos[1] + mRootView.getHeight();
            Logger.i("PayActivity", "@scrollViewTop ------------------------------------------ " + scrollViewTop + " , " + scrollViewBottom);
            
            int[] focusPos = new int[2];
            focusView.getLocationInWindow(focusPos);
            
            focusTop = focusPos[1];
            focusBottom = focusPos[1] + focusView.getHeight();
            Logger.i("PayActivity", "@focusTop ------------------------------------------ " + focusTop + " , " + focusBottom);
            
            // 焦点控件被软键盘遮挡的高度
            visibleHeight = scrollViewBottom - scrollViewTop;
            // Both bottoms are window coordinates. Example: top 100, visible height 1000, keyboard
            // 400, focus bottom 800 gives overlap 800 - (100 + 1000 - 400) = 100, so the view
            // scrolls down 100.
            overlap = focusBottom - (scrollViewTop + visibleHeight - softKeyboardHeight);
            Logger.i("PayActivity", "@1visibleHeight ------------------------------------------ " + visibleHeight + " , " + overlap);
            // A zero or negative overlap means the focused view is already visible.
            if (overlap > 0)
            {
              Logger.i("PayActivity", "@1scroll to y ------------------------------------------ " + (scrollViewScrollY + overlap));
              mRootView.scrollTo(0, scrollViewScrollY + overlap);
            }
          }
        }
      }
    });
  }
  
  private void bindDriver()
  {
    if (order != null)
    {
      Driver driver = order.getDriver();
      if (driver != null)
      {
        // Without a head image URL the image view is left as the layout made it.
        if (!TextUtils.isEmpty(driver.getHeadImg300()))
        {
          // White 3-pixel border with a corner radius of half the image view's current width.
          Transformation transform = new CornerTransformBuilder().borderColor(Color.WHITE).borderWidth(3.0F).cornerRadius(mHeadImgIv.getWidth() / 2).oval(false).build();

          // Loaded into a square sized by the same dimension resource on both sides,
          // center-cropped.
          Picasso.with(this).load(driver.getHeadImg300()).transform(transform).resizeDimen(R.dimen.select_driver_head_img_size, R.dimen.select_driver_head_img_size).centerCrop().into(mHeadImgIv);
        }
        mDriverNameTv.setText(driver.getName());
        Vehicle vehicle = driver.getCar();
        // The plate number is shown only when the driver has a car.
        if (vehicle != null) {
          mDriverLicenceNumber.setText(vehicle.getPlateNumber());
        }
      }
    }
  }
  
  @OnTextChanged(value={R.id.pay_deal_price}, callback=OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void dealPriceChanged(Editable s)
  {
    // Only for status 7 does typing re-evaluate the pay view; other statuses keep the state
    // bindOrder gave it.
    if ((order != null) && (order.getStatus() == 7)) {
      mPayView.setEnabled(isPriceValid());
    }
  }
  
  @OnClick({R.id.pay_pay})
  void pay()
  {
    String value = mDealPriceEt.getText().toString().trim();
    BigDecimal dealPrice;
    if (TextUtils.isEmpty(value)) {
      // An empty field counts as a price of 0.
      dealPrice = new BigDecimal(0);
    } else {
      try {
        dealPrice = new BigDecimal(value);
      } catch (NumberFormatException e) {
        // A lone point or sign is no price.
        showToast(R.string.price_invalid);
        return;
      }
    }
    // Scales to hundredths and truncates: "12.345" gives 1234.5, then 1234.
    if (dealPrice.multiply(new BigDecimal(100)).intValue() < 0)
    {
      showToast(R.string.price_must_not_less_than_zero);
    }
    else
    {
      InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

      // Hides the keyboard before leaving the screen.
      inputManager.hideSoftInputFromWindow(mDealPriceEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      
      finish();
      // CashierActivity gets the order, the deal price in hundredths and the order's own price.
      CashierActivity.start(this, order, dealPrice.multiply(new BigDecimal(100)).intValue(), order.getPrice());
    }
  }
  
  private boolean isPriceValid()
  {
    String value = mDealPriceEt.getText().toString().trim();
    // Example: "0.5" gives 50 and is valid. Empty text, or a lone point or sign, is invalid.
    try {
      return (!TextUtils.isEmpty(value)) && ((int)(100.0F * Float.parseFloat(value)) >= 0);
    } catch (NumberFormatException e) {
      return false;
    }
  }
  
  private void bindOrder()
  {
    if (order != null)
    {
      if (order.getStatus() == 7) {
        // Status 7 starts with pay disabled; the status block below re-enables it.
        mPayView.setEnabled(false);
      }
      mExpectTimeTv.setText(FormatUtils.formatDateTime(order.getExpectPickupTime()));
      mFromTv.setText(order.getStart().getName());
      mToTv.setText(order.getDestination().getName());
      
      // Up to three decimals with trailing zeros dropped: 12.3456 shows as "12.346", 5.0 as "5".
      DecimalFormat df = new DecimalFormat("#.###");
      mDistanceTv.setText(String.format(getString(R.string.confirm_distance_format), df.format(order.getDistance())));
      
      int textId = Vehicle.parseTextId(order.getExpectCarType());
      // A text id of 0 leaves the vehicle type view unchanged.
      if (textId != 0) {
        mVehicleTypeTv.setText(textId);
      }
      // Price to at most two decimals: 35.5 shows as "35.5".
      df = new DecimalFormat("#.##");
      mShippingPriceTv.setText(String.format(getString(R.string.confirm_shipping_price_format), df.format(order.getPrice())));

      List<String> services = order.getExtraServices();
      if ((services != null) && (services.size() > 0))
      {
        mServiceLabelTv.setVisibility(View.VISIBLE);
        mServiceTv.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();

        // Joins services with ", ": ["a", "b", "c"] gives "a, b, c"; the size check above makes
        // get(0) safe from an empty list.
        sb.append(services.get(0));
        for (int i = 1; i < services.size(); i++) {
          sb.append(", ").append(services.get(i));
        }
        mServiceTv.setText(sb.toString());
      }
      else
      {
        // With no extra services both the label and the value are hidden.
        mServiceLabelTv.setVisibility(View.GONE);
        mServiceTv.setVisibility(View.GONE);
      }
      if (order.getStatus() == 7)
      {
        mDealPriceEt.setEnabled(false);
        // setText fires dealPriceChanged, which sets the pay view from isPriceValid, so the next
        // line must follow to leave pay enabled.
        mDealPriceEt.setText(FormatUtils.formatYuan(order.getDealPrice()));
        mPayView.setEnabled(true);
        // The price field is disabled, so its keyboard is hidden too.
        hideKeyboard(mDealPriceEt);
      }
      else if ((order.getStatus() == 8) || (order.getStatus() == 9))
      {
        // Statuses 8 and 9 allow neither editing the price nor paying.
        mDealPriceEt.setEnabled(false);
        mPayView.setEnabled(false);
      }
      else
      {
        // Any other status lets the user type a price and pay.
        mDealPriceEt.setEnabled(true);
        mPayView.setEnabled(true);
      }
    }
  }

}
