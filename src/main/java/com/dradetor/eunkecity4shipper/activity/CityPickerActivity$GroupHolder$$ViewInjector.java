/*
 * Binds the province_name TextView of a group row onto a GroupHolder, and reset clears it again; a
 * row without that id fails injection.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class CityPickerActivity$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CityPickerActivity.GroupHolder target, Object source) {
    target.provinceNameTv = (TextView) finder.findRequiredView(source, R.id.province_name, "field 'provinceNameTv'");
  }

  public static void reset(CityPickerActivity.GroupHolder target) {
    target.provinceNameTv = null;
  }
}
