/*
 * Binds the date, hour and minute wheels into a TimePickerPopupWindow and wires its confirm and
 * cancel buttons to the matching listener classes, which call confirm and cancel.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

import kankan.wheel.widget.WheelView;

public class TimePickerPopupWindow$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.dialog.TimePickerPopupWindow target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_picker_date, "field 'mDateWheel'");
    target.mDateWheel = (WheelView) view;
    view = finder.findRequiredView(source, R.id.time_picker_hour, "field 'mHourWheel'");
    target.mHourWheel = (WheelView) view;
    view = finder.findRequiredView(source, R.id.time_picker_minute, "field 'mMinuteWheel'");
    target.mMinuteWheel = (WheelView) view;
    // The buttons are not stored in fields; only their click listeners refer back to the window.
    view = finder.findRequiredView(source, R.id.time_picker_confirm, "method 'confirm'");
    view.setOnClickListener(new ConfirmClickListener(target));
    view = finder.findRequiredView(source, R.id.time_picker_cancel, "method 'cancel'");
    view.setOnClickListener(new CancelClickListener(target));
  }

  /**
   * Only the wheel fields are cleared; the button listeners stay attached.
   */
  public static void reset(com.dradetor.eunkecity4shipper.dialog.TimePickerPopupWindow target) {
    target.mDateWheel = null;
    target.mHourWheel = null;
    target.mMinuteWheel = null;
  }
}
