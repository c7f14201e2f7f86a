/*
 * Debounced click handler that forwards taps to the More screen's faq; quick repeated taps are
 * dropped.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MoreFaqClickListener extends DebouncingOnClickListener {
  final MoreActivity activity;

  MoreFaqClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.faq();
  }
}
