/*
 * Debounced click listener that forwards each click to the create-order fragment's van selection
 * handler, dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VanClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  VanClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickVan();
  }
}
