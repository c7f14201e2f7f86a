/*
 * Binds the city_name TextView of a row view onto a CityHolder, and reset clears it again; a row
 * without that id fails injection.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class CityPickerActivity$CityHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CityPickerActivity.CityHolder target, Object source) {
    target.cityNameTv = (TextView) finder.findRequiredView(source, R.id.city_name, "field 'cityNameTv'");
  }

  public static void reset(CityPickerActivity.CityHolder target) {
    target.cityNameTv = null;
  }
}
