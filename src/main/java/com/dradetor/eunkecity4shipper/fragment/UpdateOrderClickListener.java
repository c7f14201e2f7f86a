/*
 * Debounced click listener that forwards clicks on the next-step button to the service fragment's
 * updateOrder, dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateOrderClickListener extends DebouncingOnClickListener {
  final SelectDriverServiceFragment fragment;

  UpdateOrderClickListener(SelectDriverServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.updateOrder();
  }
}
