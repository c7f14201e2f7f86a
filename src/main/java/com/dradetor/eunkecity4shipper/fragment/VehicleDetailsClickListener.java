/*
 * Debounced click listener that forwards each click to the create-order fragment's vehicleDetails,
 * dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VehicleDetailsClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  VehicleDetailsClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.vehicleDetails();
  }
}
