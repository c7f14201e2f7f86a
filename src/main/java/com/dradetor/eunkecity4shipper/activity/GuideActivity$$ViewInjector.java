/*
 * Binds the guide ViewPager into the activity's field by id, and reset sets that field back to
 * null.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class GuideActivity$$ViewInjector {
  public static void inject(Finder finder, final GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_views, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(GuideActivity target) {
    target.mViewPager = null;
  }
}
