package com.dradetor.eunkecity4shipper.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Short-lived binder for one route row, created for each added point.
 */
class OrderListFragment$RouteHolder
{

  @InjectView(R.id.route_item_address)
  TextView mAddressTv;

  @InjectView(R.id.route_item_indicator)
  ImageView mIndicatorIv;
}
