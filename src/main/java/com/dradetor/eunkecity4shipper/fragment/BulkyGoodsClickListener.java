/*
 * Debounced click listener that forwards each click to the create-order fragment's bulky-goods
 * service handler, dropping near-simultaneous repeat clicks through the ButterKnife base class.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BulkyGoodsClickListener extends DebouncingOnClickListener {
  final CreateOrderFragment fragment;

  BulkyGoodsClickListener(CreateOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickBulkyGoodsService();
  }
}
