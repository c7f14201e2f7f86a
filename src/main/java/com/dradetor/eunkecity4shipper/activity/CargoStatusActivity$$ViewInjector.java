/*
 * Binds the cargo status screen's nine view fields to views looked up by id in source, and hooks
 * two of those views to the activity's callPhone and operate methods; reset clears the same
 * fields. The quoted description in each lookup names the field, and the bound method, in the
 * error ButterKnife raises when a required id is missing.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class CargoStatusActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.activity.CargoStatusActivity target, Object source) {
    View view;
    target.mRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRootView = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mDriverHeadImgIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.driver_head_img, "field 'mDriverHeadImgIv'");
    target.mPriceTv = (android.widget.TextView) finder.findRequiredView(source, R.id.cargo_cost, "field 'mPriceTv'");
    // mCallPhoneTv is declared as a plain View, so it needs no cast, unlike the fields around it;
    // the same view also receives the click listener.
    view = finder.findRequiredView(source, R.id.cargo_call_phone, "field 'mCallPhoneTv' and method 'callPhone'");
    target.mCallPhoneTv = view;
    // The listener captures the final target, so each tap forwards straight to the activity
    // instance bound here.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.callPhone();
        }
      });
    target.mDriverNameTv = (android.widget.TextView) finder.findRequiredView(source, R.id.driver_name, "field 'mDriverNameTv'");
    target.mVehicleTypeTv = (android.widget.TextView) finder.findRequiredView(source, R.id.vehicle_type, "field 'mVehicleTypeTv'");
    target.mVehicleLicenceTv = (android.widget.TextView) finder.findRequiredView(source, R.id.vehicle_licence, "field 'mVehicleLicenceTv'");
    // One lookup serves both the TextView field and the click binding that calls operate.
    view = finder.findRequiredView(source, R.id.order_operate, "field 'mOrderOperateTv' and method 'operate'");
    target.mOrderOperateTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.operate();
        }
      });
  }

  /**
   * Nulls every field set by inject, so the activity stops referring to its views; the click
   * listeners set by inject are not removed from the views.
   */
  public static void reset(com.dradetor.eunkecity4shipper.activity.CargoStatusActivity target) {
    target.mRefreshLayout = null;
    target.mRootView = null;
    target.mDriverHeadImgIv = null;
    target.mPriceTv = null;
    target.mCallPhoneTv = null;
    target.mDriverNameTv = null;
    target.mVehicleTypeTv = null;
    target.mVehicleLicenceTv = null;
    target.mOrderOperateTv = null;
  }
}
