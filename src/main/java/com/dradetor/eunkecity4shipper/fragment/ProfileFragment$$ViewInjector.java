/*
 * Binds the profile fragment's head image, mobile text and grid container, and attaches click
 * listeners built around the target fragment to the frequent-routes and more entries. reset nulls
 * the three fields but leaves those listeners on their views.
 */
package com.dradetor.eunkecity4shipper.fragment;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class ProfileFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.fragment.ProfileFragment target, Object source) {
    target.mHeadImgIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.profile_head_img, "field 'mHeadImgIv'");
    target.mMobileTv = (android.widget.TextView) finder.findRequiredView(source, R.id.profile_mobile, "field 'mMobileTv'");
    target.mGridLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.profile_grid, "field 'mGridLayout'");
    // The description strings name the methods frequentRoutes and more; findRequiredView puts them
    // in the error it throws when the id is missing.
    finder.findRequiredView(source, R.id.profile_frequent_routes, "method 'frequentRoutes'").setOnClickListener(
      new FrequentRoutesClickListener(target)
    );
    finder.findRequiredView(source, R.id.profile_more, "method 'more'").setOnClickListener(
      new ProfileMoreClickListener(target)
    );
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.ProfileFragment target) {
    target.mHeadImgIv = null;
    target.mMobileTv = null;
    target.mGridLayout = null;
  }
}
