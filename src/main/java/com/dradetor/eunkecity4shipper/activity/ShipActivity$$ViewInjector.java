/*
 * Binds the fragment container of ShipActivity by id, failing if it is not found, and clears it on
 * reset.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class ShipActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.ShipActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = (FrameLayout) view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.activity.ShipActivity target) {
    target.mFragmentContainer = null;
  }
}
