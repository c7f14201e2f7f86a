/*
 * Binds OptionsPopupWindow's option container and title views from the inflated layout when
 * ButterKnife.inject runs; reset clears both fields again.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class OptionsPopupWindow$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow target, Object source) {
    View view;
    // The description string names the field in the error reported when the required view is
    // missing.
    view = finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'");
    target.mOptionContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.option_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow target) {
    target.mOptionContainer = null;
    target.mTitleTv = null;
  }
}
