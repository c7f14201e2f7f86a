/*
 * Debounced click listener that forwards each click to the route view holder's operate method,
 * dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RouteOperateClickListener extends DebouncingOnClickListener {
  final FrequentRoutesFragment.RouteViewHolder holder;

  RouteOperateClickListener(FrequentRoutesFragment.RouteViewHolder holder) {
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.operate();
  }
}
