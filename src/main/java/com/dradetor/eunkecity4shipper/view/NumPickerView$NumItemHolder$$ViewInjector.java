/*
 * Binds a picker item holder to its layout. inject finds the required number text view by id and
 * stores it in the holder, failing if the view is absent, and reset clears that field.
 */
package com.dradetor.eunkecity4shipper.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class NumPickerView$NumItemHolder$$ViewInjector {
  public static void inject(Finder finder, final NumPickerView.NumItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num_picker_num, "field 'mNumTv'");
    target.mNumTv = (TextView) view;
  }

  public static void reset(NumPickerView.NumItemHolder target) {
    target.mNumTv = null;
  }
}
