package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the fragment's furniture service choice.
 */
final class FurnitureClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  FurnitureClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickFurnitureService();
  }
}
