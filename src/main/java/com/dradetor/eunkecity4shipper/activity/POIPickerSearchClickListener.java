/*
 * Debounced click handler that passes taps on the search control to the place picker's
 * onSearchClicked; quick repeated taps are dropped.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class POIPickerSearchClickListener extends DebouncingOnClickListener {
  final POIPickerActivity activity;

  POIPickerSearchClickListener(POIPickerActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSearchClicked();
  }
}
