/*
 * Binds the name, thumbnail and three price labels of one vehicle option to a VehicleHolder, and
 * reset nulls them. inject just overwrites the five fields. Because of that, the fragment reuses
 * one holder for the minibus, bus and van views and re-injects it before filling each one.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class CreateOrderFragment$VehicleHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment.VehicleHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vehicle_type_name, "field 'mTypeTv'");
    target.mTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.vehicle_type_thumb, "field 'mTypeThumbIv'");
    target.mTypeThumbIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.vehicle_type_base_price, "field 'mPriceTv'");
    target.mPriceTv = (android.widget.TextView) view;
    // The addon_price id fills mUnitPriceTv, which is the field the fragment sets to the per-unit
    // price text.
    view = finder.findRequiredView(source, R.id.vehicle_type_addon_price, "field 'mUnitPriceTv'");
    target.mUnitPriceTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.vehicle_type_start_distance, "field 'mStartDistanceTv'");
    target.mStartDistanceTv = (android.widget.TextView) view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment.VehicleHolder target) {
    target.mTypeTv = null;
    target.mTypeThumbIv = null;
    target.mPriceTv = null;
    target.mUnitPriceTv = null;
    target.mStartDistanceTv = null;
  }
}
