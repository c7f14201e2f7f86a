/*
 * Binds the views of a CreateOrderFragment to its fields and connects their clicks to its methods.
 * inject looks up each id under source with findRequiredView and stores the view in its field,
 * casting where the field has a narrower type. For clickable ids it also attaches a listener that
 * calls the matching method on target. reset nulls the same twelve fields. inject has to run
 * before any fragment code reads these fields.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class CreateOrderFragment$$ViewInjector {
  /**
   * The text passed to findRequiredView names the field or method, and ButterKnife puts it in the
   * error it raises when the id is not found under source. Every id here is required, so if any
   * one is missing from the layout, the whole injection fails.
   */
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shipping_route_start, "field 'mRouteStart'");
    target.mRouteStart = view;
    view = finder.findRequiredView(source, R.id.shipping_route_stops, "field 'mRouteContainer'");
    // The cast fails with a ClassCastException if the view found under this id is not a
    // LinearLayout.
    target.mRouteContainer = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shipping_route_destination, "field 'mRouteDestination'");
    target.mRouteDestination = view;
    view = finder.findRequiredView(source, R.id.shipping_step_next, "field 'mNextStepView' and method 'createOrder'");
    target.mNextStepView = view;
    // Each listener captures the final target parameter, so a click always calls back into the
    // fragment that was injected. reset does not remove this listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.createOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.shipping_time, "field 'mShippingTimeTv' and method 'pickExpectTime'");
    target.mShippingTimeTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.pickExpectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_minubus, "field 'mVehicleMinibusView' and method 'onClickMiniBus'");
    target.mVehicleMinibusView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickMiniBus();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_bus, "field 'mVehicleBusView' and method 'onClickBus'");
    target.mVehicleBusView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickBus();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_van, "field 'mVehicleVanView' and method 'onClickVan'");
    target.mVehicleVanView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickVan();
        }
      });
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.driver_service_furniture, "field 'mServiceFurnitureView' and method 'onClickFurnitureService'");
    target.mServiceFurnitureView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickFurnitureService();
        }
      });
    view = finder.findRequiredView(source, R.id.driver_service_air_conditioner, "field 'mServiceAirConditionerView' and method 'onClickAirConditionerService'");
    target.mServiceAirConditionerView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickAirConditionerService();
        }
      });
    view = finder.findRequiredView(source, R.id.driver_service_bulky_goods, "field 'mServiceBulkyGoodsView' and method 'onClickBulkyGoodsService'");
    target.mServiceBulkyGoodsView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickBulkyGoodsService();
        }
      });
    // This view only gets a click listener and is stored in no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.shipping_vehicle_type_detail, "method 'vehicleDetails'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.vehicleDetails();
        }
      });
  }

  /**
   * reset only clears fields and leaves the listeners set by inject on the views. Calling inject
   * again rebinds the fields.
   */
  public static void reset(com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment target) {
    target.mRouteStart = null;
    target.mRouteContainer = null;
    target.mRouteDestination = null;
    target.mNextStepView = null;
    target.mShippingTimeTv = null;
    target.mVehicleMinibusView = null;
    target.mVehicleBusView = null;
    target.mVehicleVanView = null;
    target.mRootView = null;
    target.mServiceFurnitureView = null;
    target.mServiceAirConditionerView = null;
    target.mServiceBulkyGoodsView = null;
  }
}
