package com.dradetor.eunkecity4shipper.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * The views of a single stop row inside a route card. A new one is made per row.
 */
class FrequentRoutesFragment$RouteHolder {

    @InjectView(R.id.route_item_indicator)
    ImageView mIndicatorIv;
    @InjectView(R.id.route_item_address)
    TextView mAddressTv;
}
