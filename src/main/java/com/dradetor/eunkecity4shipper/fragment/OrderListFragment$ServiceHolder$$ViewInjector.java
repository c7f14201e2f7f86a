/*
 * Binds the single service text field to route_item_address, because addServiceItem inflates the
 * route_item layout and puts the service name where a route row shows its address.
 */
package com.dradetor.eunkecity4shipper.fragment;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class OrderListFragment$ServiceHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.fragment.OrderListFragment.ServiceHolder target, Object source) {
    target.mServiceTv = (android.widget.TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mServiceTv'");
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.OrderListFragment.ServiceHolder target) {
    target.mServiceTv = null;
  }
}
