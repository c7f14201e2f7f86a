/*
 * Binds the label TextView of one inflated option row into an OptionHolder;
 * OptionsPopupWindow.refreshOptions runs it once per row through ButterKnife.inject.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class OptionsPopupWindow$OptionHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow.OptionHolder target, Object source) {
    View view;
    // Fails if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.option_name, "field 'mOptionTv'");
    target.mOptionTv = (TextView) view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow.OptionHolder target) {
    target.mOptionTv = null;
  }
}
