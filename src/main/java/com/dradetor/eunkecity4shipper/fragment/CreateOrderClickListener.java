/*
 * Debounced click listener that forwards each click to the create-order fragment's createOrder,
 * with the ButterKnife base class dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CreateOrderClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  CreateOrderClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.createOrder();
  }
}
