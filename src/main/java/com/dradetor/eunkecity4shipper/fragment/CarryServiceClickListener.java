/*
 * Debounced click listener that forwards clicks on the carry switch to the service fragment's
 * selectCarryService toggle; the ButterKnife base class drops near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarryServiceClickListener extends DebouncingOnClickListener {
  final SelectDriverServiceFragment fragment;

  CarryServiceClickListener(SelectDriverServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.selectCarryService();
  }
}
