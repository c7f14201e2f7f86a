package com.dradetor.eunkecity4shipper.dialog;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Holds the label of one option row. A new holder is made per row on each rebuild.
 */
public class OptionsPopupWindow$OptionHolder {
    @InjectView(R.id.option_name)
    TextView mOptionTv;
}
