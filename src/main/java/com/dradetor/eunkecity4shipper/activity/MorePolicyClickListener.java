/*
 * Debounced click handler that forwards taps to the More screen's policy; quick repeated taps are
 * dropped.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MorePolicyClickListener extends DebouncingOnClickListener {
  final MoreActivity activity;

  MorePolicyClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.policy();
  }
}
