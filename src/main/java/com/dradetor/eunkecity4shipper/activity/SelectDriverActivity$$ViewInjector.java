/*
 * Binds the five views that SelectDriverActivity reads to its fields by resource id, and nulls
 * those fields again on reset.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class SelectDriverActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the field when the
   * id is not found under source. Each cast fails if the view has another type. No lookup depends
   * on another, so their order does not matter.
   */
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.SelectDriverActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.route_container, "field 'mRouteContainer'");
    target.mRouteContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.driver_list, "field 'mDriverListLv'");
    target.mDriverListLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.time_counter, "field 'mTimeDownCounterTv'");
    target.mTimeDownCounterTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_count, "field 'mDriverCountTv'");
    target.mDriverCountTv = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the activity stops holding its views; the fields must be
   * injected again before use.
   */
  public static void reset(com.dradetor.eunkecity4shipper.activity.SelectDriverActivity target) {
    target.mRootView = null;
    target.mRouteContainer = null;
    target.mDriverListLv = null;
    target.mTimeDownCounterTv = null;
    target.mDriverCountTv = null;
  }
}
