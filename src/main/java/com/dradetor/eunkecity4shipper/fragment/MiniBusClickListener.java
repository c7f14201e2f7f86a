package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the fragment's mini bus choice.
 */
final class MiniBusClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  MiniBusClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickMiniBus();
  }
}
