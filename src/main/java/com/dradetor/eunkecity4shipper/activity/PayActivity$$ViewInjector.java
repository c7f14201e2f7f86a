/*
 * Binds the fifteen views PayActivity declares with InjectView from the given source, casting each
 * to its field type. It wires the deal price field's after-text-changed callback to
 * dealPriceChanged and the pay view's click to pay. inject has to run after the pay layout is set
 * and before PayActivity binds the driver and order. reset sets every one of those fields back to
 * null but does not remove the two listeners.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.view.KeyboardSensibleLinearLayout;

public class PayActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final PayActivity activity, Object source)
  {
    activity.mPayInfoContaier = ((KeyboardSensibleLinearLayout)finder.findRequiredView(source, R.id.pay_info_container, "field 'mPayInfoContaier'"));
    activity.mRootView = ((ScrollView)finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"));
    activity.mHeadImgIv = ((ImageView)finder.findRequiredView(source, R.id.pay_driver_head_img, "field 'mHeadImgIv'"));
    activity.mDriverNameTv = ((TextView)finder.findRequiredView(source, R.id.pay_driver_name, "field 'mDriverNameTv'"));
    activity.mDriverLicenceNumber = ((TextView)finder.findRequiredView(source, R.id.pay_driver_licence_number, "field 'mDriverLicenceNumber'"));
    // The description names both a field and a method because this one view serves both; the view
    // variable is reused for the pay view below.
    View view = finder.findRequiredView(source, R.id.pay_deal_price, "field 'mDealPriceEt' and method 'dealPriceChanged'");
    activity.mDealPriceEt = ((EditText)view);
    ((TextView)view).addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable editable)
      {
        activity.dealPriceChanged(editable);
      }
      
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence text, int start, int before, int count) {}
    });
    // mServiceLabelTv is a plain View field, so no cast is applied.
    activity.mServiceLabelTv = finder.findRequiredView(source, R.id.pay_service_label, "field 'mServiceLabelTv'");
    activity.mServiceTv = ((TextView)finder.findRequiredView(source, R.id.pay_service, "field 'mServiceTv'"));
    view = finder.findRequiredView(source, R.id.pay_pay, "field 'mPayView' and method 'pay'");
    activity.mPayView = ((TextView)view);
    // The listener calls pay with no arguments; the clicked view is not passed on.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        activity.pay();
      }
    });
    activity.mExpectTimeTv = ((TextView)finder.findRequiredView(source, R.id.pay_order_time, "field 'mExpectTimeTv'"));
    activity.mFromTv = ((TextView)finder.findRequiredView(source, R.id.pay_from, "field 'mFromTv'"));
    activity.mToTv = ((TextView)finder.findRequiredView(source, R.id.pay_to, "field 'mToTv'"));
    activity.mDistanceTv = ((TextView)finder.findRequiredView(source, R.id.pay_distance, "field 'mDistanceTv'"));
    activity.mVehicleTypeTv = ((TextView)finder.findRequiredView(source, R.id.pay_vehicle_type, "field 'mVehicleTypeTv'"));
    activity.mShippingPriceTv = ((TextView)finder.findRequiredView(source, R.id.pay_shipping_price, "field 'mShippingPriceTv'"));
  }
  
  /**
   * After this no bound view can be reached from the activity until inject runs again.
   */
  public static void reset(PayActivity activity)
  {
    activity.mPayInfoContaier = null;
    activity.mRootView = null;
    activity.mHeadImgIv = null;
    activity.mDriverNameTv = null;
    activity.mDriverLicenceNumber = null;
    activity.mDealPriceEt = null;
    activity.mServiceLabelTv = null;
    activity.mServiceTv = null;
    activity.mPayView = null;
    activity.mExpectTimeTv = null;
    activity.mFromTv = null;
    activity.mToTv = null;
    activity.mDistanceTv = null;
    activity.mVehicleTypeTv = null;
    activity.mShippingPriceTv = null;
  }
}
