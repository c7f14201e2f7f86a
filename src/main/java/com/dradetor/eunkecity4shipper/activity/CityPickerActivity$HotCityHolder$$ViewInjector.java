/*
 * Binds the city_name TextView of a hot-city cell onto a HotCityHolder, using the same id as
 * CityHolder, and reset clears it again.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class CityPickerActivity$HotCityHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CityPickerActivity.HotCityHolder target, Object source) {
    target.cityNameTv = (TextView) finder.findRequiredView(source, R.id.city_name, "field 'cityNameTv'");
  }

  public static void reset(CityPickerActivity.HotCityHolder target) {
    target.cityNameTv = null;
  }
}
