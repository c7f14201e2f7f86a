package com.dradetor.eunkecity4shipper.fragment;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Binder for a service row, which uses the route row layout.
 */
class OrderListFragment$ServiceHolder
{

  @InjectView(R.id.route_item_address)
  TextView mServiceTv;
}
