/*
 * Text watcher for the place picker that ignores the before and during callbacks and passes the
 * finished text to textChanged after each edit.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class POIPickerTextWatcher implements TextWatcher {
  final POIPickerActivity activity;

  POIPickerTextWatcher(POIPickerActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable editable) {
    activity.textChanged(editable);
  }
}
