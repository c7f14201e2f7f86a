/*
 * Connects ConfirmOrderFragment's view fields to the views of its inflated layout, and disconnects
 * them again. inject finds each view by id through ButterKnife's Finder, casts all but the service
 * section to TextView, and makes the reserve button call the fragment's confirmOrder. reset nulls
 * the same ten fields.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class ConfirmOrderFragment$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails here instead of leaving a null field. The
   * quoted text names the field or method in that failure.
   */
  public static void inject(Finder finder, final ConfirmOrderFragment target, Object source) {
    target.mProtocolTv = (TextView) finder.findRequiredView(source, R.id.shipping_cost_detail, "field 'mProtocolTv'");
    target.mExpectTimeTv = (TextView) finder.findRequiredView(source, R.id.confirm_order_time, "field 'mExpectTimeTv'");
    target.mFromTv = (TextView) finder.findRequiredView(source, R.id.confirm_from, "field 'mFromTv'");
    target.mToTv = (TextView) finder.findRequiredView(source, R.id.confirm_to, "field 'mToTv'");
    target.mDistanceTv = (TextView) finder.findRequiredView(source, R.id.confirm_distance, "field 'mDistanceTv'");
    target.mVehicleTypeTv = (TextView) finder.findRequiredView(source, R.id.confirm_vehicle_type, "field 'mVehicleTypeTv'");
    target.mShippingPriceTv = (TextView) finder.findRequiredView(source, R.id.confirm_shipping_price, "field 'mShippingPriceTv'");
    target.mCarryPriceWithoutElevatorTv = (TextView) finder.findRequiredView(source, R.id.confirm_service_price_without_elevator, "field 'mCarryPriceWithoutElevatorTv'");
    target.mServiceSectionView = finder.findRequiredView(source, R.id.confirm_service_section, "field 'mServiceSectionView'");
    target.mServiceTv = (TextView) finder.findRequiredView(source, R.id.confirm_service, "field 'mServiceTv'");
    // The listener passes the clicked view straight to confirmOrder and keeps the final target for
    // as long as the button holds the listener.
    finder.findRequiredView(source, R.id.shipping_reserve, "method 'confirmOrder'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          target.confirmOrder(view);
        }
      });
  }

  /**
   * Only fields are cleared; the reserve button keeps its listener.
   */
  public static void reset(ConfirmOrderFragment target) {
    target.mProtocolTv = null;
    target.mExpectTimeTv = null;
    target.mFromTv = null;
    target.mToTv = null;
    target.mDistanceTv = null;
    target.mVehicleTypeTv = null;
    target.mShippingPriceTv = null;
    target.mCarryPriceWithoutElevatorTv = null;
    target.mServiceSectionView = null;
    target.mServiceTv = null;
  }
}
