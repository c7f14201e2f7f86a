package com.dradetor.eunkecity4shipper.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Views of one vehicle row: name, image, starting price, unit price and starting distance. One
 * instance is re-injected for each row.
 */
public class CreateOrderFragment$VehicleHolder {
        @InjectView(R.id.vehicle_type_name)
        TextView mTypeTv;
        @InjectView(R.id.vehicle_type_thumb)
        ImageView mTypeThumbIv;
        @InjectView(R.id.vehicle_type_base_price)
        TextView mPriceTv;
        @InjectView(R.id.vehicle_type_addon_price)
        TextView mUnitPriceTv;
        @InjectView(R.id.vehicle_type_start_distance)
        TextView mStartDistanceTv;
    }
