/*
 * Debounced click handler that forwards taps to the More screen's exit; quick repeated taps are
 * dropped.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MoreExitClickListener extends DebouncingOnClickListener {
  final MoreActivity activity;

  MoreExitClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.exit();
  }
}
