package com.dradetor.eunkecity4shipper.activity;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Holds the name view for one province group.
 */
public class CityPickerActivity$GroupHolder {
    @InjectView(R.id.province_name)
    TextView provinceNameTv;
}
