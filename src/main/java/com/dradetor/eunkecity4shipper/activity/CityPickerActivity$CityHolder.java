package com.dradetor.eunkecity4shipper.activity;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Holds the name view for one city row.
 */
public class CityPickerActivity$CityHolder {
    @InjectView(R.id.city_name)
    TextView cityNameTv;
}
