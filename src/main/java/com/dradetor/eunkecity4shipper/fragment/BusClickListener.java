/*
 * Debounced click listener that forwards each click to the create-order fragment's bus selection
 * handler; the ButterKnife base class drops near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BusClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  BusClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickBus();
  }
}
