/*
 * Fills and clears the nine view fields of one order row holder. inject casts each looked-up view
 * to the declared field type, so a layout that puts a view of another class under one of these ids
 * fails with a ClassCastException. reset sets every field back to null.
 */
package com.dradetor.eunkecity4shipper.fragment;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class OrderListFragment$OrderHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.fragment.OrderListFragment.OrderHolder target, Object source) {
    target.mOrderTypeTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_type, "field 'mOrderTypeTv'");
    target.mOrderTimeTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_time, "field 'mOrderTimeTv'");
    target.mRouteContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_route_container, "field 'mRouteContainer'");
    target.mExtraServiceContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_extra_service_container, "field 'mExtraServiceContainer'");
    target.mExtraServiceLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.order_extra_label, "field 'mExtraServiceLabel'");
    target.mOrderStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    // Price text and price label are bound separately because bindOrder hides both together when
    // the price is at most 0.005.
    target.mOrderPriceTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_cost, "field 'mOrderPriceTv'");
    target.mOrderPriceLabelTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_cost_label, "field 'mOrderPriceLabelTv'");
    // The divider stays a plain View; bindOrder only toggles its visibility, together with the
    // extra-service label.
    target.mExtraServiceDivider = finder.findRequiredView(source, R.id.order_extra_service_divider, "field 'mExtraServiceDivider'");
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.OrderListFragment.OrderHolder target) {
    target.mOrderTypeTv = null;
    target.mOrderTimeTv = null;
    target.mRouteContainer = null;
    target.mExtraServiceContainer = null;
    target.mExtraServiceLabel = null;
    target.mOrderStatus = null;
    target.mOrderPriceTv = null;
    target.mOrderPriceLabelTv = null;
    target.mExtraServiceDivider = null;
  }
}
