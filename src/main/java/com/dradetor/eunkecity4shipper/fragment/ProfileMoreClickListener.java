/*
 * Debounced click listener that forwards each click to the profile fragment's more method,
 * dropping near-simultaneous repeat clicks.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ProfileMoreClickListener extends DebouncingOnClickListener {
  final ProfileFragment fragment;

  ProfileMoreClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.more();
  }
}
