package com.dradetor.eunkecity4shipper.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Holds the views of one driver row. Its fields are filled by injection, not by the constructor.
 */
public class SelectDriverActivity$DriverHolder {

        @InjectView(R.id.driver_head_img)
        protected ImageView mHeadImageIv;

        @InjectView(R.id.driver_info)
        protected TextView mDriverInfoTv;

        @InjectView(R.id.vehicle_info)
        protected TextView mVehicleInfoTv;

        @InjectView(R.id.driver_cost)
        protected TextView mPriceTv;

        @InjectView(R.id.driver_select)
        protected Button mSelectBtn;

        protected SelectDriverActivity$DriverHolder() {}

    }
