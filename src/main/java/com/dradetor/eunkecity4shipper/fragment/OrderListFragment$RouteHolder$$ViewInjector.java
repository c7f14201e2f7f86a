/*
 * Binds and clears the indicator image and address text of one route row; addRoutePoint inflates a
 * route_item view, injects a fresh RouteHolder here, then sets the icon and the place name.
 */
package com.dradetor.eunkecity4shipper.fragment;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class OrderListFragment$RouteHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.fragment.OrderListFragment.RouteHolder target, Object source) {
    target.mIndicatorIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mAddressTv = (android.widget.TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.OrderListFragment.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
