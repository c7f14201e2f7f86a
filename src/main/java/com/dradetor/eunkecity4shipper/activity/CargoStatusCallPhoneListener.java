/*
 * Debounced click handler that forwards each accepted tap to the cargo status screen's callPhone;
 * quick repeated taps are dropped.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CargoStatusCallPhoneListener extends DebouncingOnClickListener {
  final CargoStatusActivity activity;

  CargoStatusCallPhoneListener(CargoStatusActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.callPhone();
  }
}
