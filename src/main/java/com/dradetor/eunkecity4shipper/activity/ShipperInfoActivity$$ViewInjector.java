/*
 * Wires the next-step button of ShipperInfoActivity to dispatchOrder by id; reset has nothing to
 * clear because no field is stored.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class ShipperInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.ShipperInfoActivity target, Object source) {
    View view;
    // The button is required, so a layout without that id fails here; every click calls
    // dispatchOrder.
    view = finder.findRequiredView(source, R.id.shipping_info_next_step, "method 'dispatchOrder'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.dispatchOrder();
        }
      }
    );
  }

  public static void reset(com.dradetor.eunkecity4shipper.activity.ShipperInfoActivity target) {
  }
}
