/*
 * Debounced click listener that forwards each click, together with the clicked view, to the
 * confirm-order fragment's confirmOrder, dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConfirmOrderClickListener extends DebouncingOnClickListener {
  final ConfirmOrderFragment fragment;

  ConfirmOrderClickListener(ConfirmOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.confirmOrder(view);
  }
}
