/*
 * Binds the fragment container view into the activity's field by id, and reset sets that field
 * back to null.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class FrequentRoutesActivity$$ViewInjector {
  public static void inject(Finder finder, final FrequentRoutesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = (FrameLayout) view;
  }

  public static void reset(FrequentRoutesActivity target) {
    target.mFragmentContainer = null;
  }
}
