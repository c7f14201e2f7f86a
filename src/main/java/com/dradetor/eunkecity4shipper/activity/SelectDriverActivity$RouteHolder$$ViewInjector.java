/*
 * Binds the indicator image and address text of one route row to a RouteHolder by id, and clears
 * them on reset.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class SelectDriverActivity$RouteHolder$$ViewInjector {
  /**
   * Both views are required, so inflating a layout without either id makes the lookup fail with
   * the field named.
   */
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.SelectDriverActivity.RouteHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mIndicatorIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
    target.mAddressTv = (TextView) view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.activity.SelectDriverActivity.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
