package com.dradetor.eunkecity4shipper.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Holds one route row's views, filled by injection.
 */
class SelectDriverActivity$RouteHolder {
        @InjectView(R.id.route_item_indicator)
        ImageView mIndicatorIv;

        @InjectView(R.id.route_item_address)
        TextView mAddressTv;
    }
