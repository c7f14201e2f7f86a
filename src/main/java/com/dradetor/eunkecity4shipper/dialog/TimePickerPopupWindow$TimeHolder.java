package com.dradetor.eunkecity4shipper.dialog;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Holds the view bound from id `time`.
 */
class TimePickerPopupWindow$TimeHolder {
    @InjectView(R.id.time)
    TextView mTimeTv;
}
