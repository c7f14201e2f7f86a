/*
 * Binds the time TextView of a wheel row into a TimePickerPopupWindow.TimeHolder, and reset clears
 * it; the id matches the one TimeWheelAdapter passes to its base class.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class TimePickerPopupWindow$TimeHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.dialog.TimePickerPopupWindow.TimeHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTimeTv'");
    target.mTimeTv = (TextView) view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.dialog.TimePickerPopupWindow.TimeHolder target) {
    target.mTimeTv = null;
  }
}
