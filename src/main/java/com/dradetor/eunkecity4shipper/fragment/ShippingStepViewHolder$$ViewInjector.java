/*
 * ButterKnife view binding for ShippingStepViewHolder: inject fills its three step labels and two
 * connector views from the source, and reset sets all five back to null. Each lookup uses
 * findRequiredView, so a layout missing any of these ids makes inject fail with the quoted field
 * description; no click listeners are attached.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class ShippingStepViewHolder$$ViewInjector {
  public static void inject(Finder finder, com.dradetor.eunkecity4shipper.fragment.ShippingStepViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shipping_step_1, "field 'mStepOneTv'");
    target.mStepOneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_step_2, "field 'mStepTwoTv'");
    target.mStepTwoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_step_3, "field 'mStepThreeTv'");
    target.mStepThreeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_step_1_to_2, "field 'mConnectorOneView'");
    // Connectors are stored as plain Views, so no cast is needed.
    target.mConnectorOneView = view;
    view = finder.findRequiredView(source, R.id.shipping_step_2_to_3, "field 'mConnectorTwoView'");
    target.mConnectorTwoView = view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.ShippingStepViewHolder target) {
    target.mStepOneTv = null;
    target.mStepTwoTv = null;
    target.mStepThreeTv = null;
    target.mConnectorOneView = null;
    target.mConnectorTwoView = null;
  }
}
