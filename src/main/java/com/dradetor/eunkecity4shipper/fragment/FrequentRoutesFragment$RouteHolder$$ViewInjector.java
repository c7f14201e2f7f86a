/*
 * Fills a RouteHolder's indicator image and address text from one inflated route row. addPoiRow
 * creates a new holder and calls this once per row, so each holder refers to exactly one row.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class FrequentRoutesFragment$RouteHolder$$ViewInjector {
  public static void inject(Finder finder, FrequentRoutesFragment.RouteHolder target, Object source) {
    target.mIndicatorIv = (ImageView) finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mAddressTv = (TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
  }

  public static void reset(FrequentRoutesFragment.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
