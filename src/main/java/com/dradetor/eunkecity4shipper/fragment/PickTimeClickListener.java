/*
 * Debounced click listener that forwards each click to the create-order fragment's pickExpectTime,
 * dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PickTimeClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  PickTimeClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.pickExpectTime();
  }
}
