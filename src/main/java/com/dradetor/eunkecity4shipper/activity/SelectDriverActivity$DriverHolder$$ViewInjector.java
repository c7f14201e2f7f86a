/*
 * Binds the five views of one driver row to the fields of a DriverHolder by id, and nulls them
 * again on reset.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class SelectDriverActivity$DriverHolder$$ViewInjector {
  /**
   * Lookups use findRequiredView, so a row layout missing any of the five ids fails here with the
   * field named. Each cast fails if the view has another type, such as a non-Button under
   * driver_select.
   */
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.SelectDriverActivity.DriverHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_head_img, "field 'mHeadImageIv'");
    target.mHeadImageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.driver_info, "field 'mDriverInfoTv'");
    target.mDriverInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.vehicle_info, "field 'mVehicleInfoTv'");
    target.mVehicleInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_cost, "field 'mPriceTv'");
    target.mPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_select, "field 'mSelectBtn'");
    target.mSelectBtn = (Button) view;
  }

  /**
   * Clears each field inject set, so the holder keeps no views of the row.
   */
  public static void reset(com.dradetor.eunkecity4shipper.activity.SelectDriverActivity.DriverHolder target) {
    target.mHeadImageIv = null;
    target.mDriverInfoTv = null;
    target.mVehicleInfoTv = null;
    target.mPriceTv = null;
    target.mSelectBtn = null;
  }
}
