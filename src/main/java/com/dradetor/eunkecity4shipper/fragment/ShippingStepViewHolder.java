/*
 * Plain holder for a three-step indicator's labels and the two connectors between them, with
 * public fields that ShippingStepViewHolder$$ViewInjector fills and clears.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

public class ShippingStepViewHolder {
    @InjectView(R.id.shipping_step_1)
    public TextView mStepOneTv;
    @InjectView(R.id.shipping_step_2)
    public TextView mStepTwoTv;
    @InjectView(R.id.shipping_step_3)
    public TextView mStepThreeTv;
    @InjectView(R.id.shipping_step_1_to_2)
    public View mConnectorOneView;
    @InjectView(R.id.shipping_step_2_to_3)
    public View mConnectorTwoView;
}
