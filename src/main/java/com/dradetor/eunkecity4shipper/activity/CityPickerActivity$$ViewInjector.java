/*
 * Binds the city picker's two lists and their two labels onto CityPickerActivity fields, and reset
 * nulls the same four fields. Every lookup is required, so a layout missing any of these ids fails
 * injection and the error names the field. The casts require city_layout to be a GridView and
 * city_list to be an ExpandableListView.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.widget.ExpandableListView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class CityPickerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.CityPickerActivity target, Object source) {
    target.mHotCityView = (GridView) finder.findRequiredView(source, R.id.city_layout, "field 'mHotCityView'");
    target.mCityListView = (ExpandableListView) finder.findRequiredView(source, R.id.city_list, "field 'mCityListView'");
    target.mHotCityLabelTv = finder.findRequiredView(source, R.id.hot_city_label, "field 'mHotCityLabelTv'");
    target.mCityListLabelTv = finder.findRequiredView(source, R.id.city_list_label, "field 'mCityListLabelTv'");
  }

  public static void reset(com.dradetor.eunkecity4shipper.activity.CityPickerActivity target) {
    target.mHotCityView = null;
    target.mCityListView = null;
    target.mHotCityLabelTv = null;
    target.mCityListLabelTv = null;
  }
}
