/*
 * Binds a RouteViewHolder's row container and operate button from its item view, and sends taps on
 * that button to operate.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class FrequentRoutesFragment$RouteViewHolder$$ViewInjector {
  public static void inject(Finder finder, final FrequentRoutesFragment.RouteViewHolder target, Object source) {
    target.mRouteContainer = (LinearLayout) finder.findRequiredView(source, R.id.route_container, "field 'mRouteContainer'");
    // One lookup serves both the field and the click binding, which is why its quoted text names
    // both.
    View view = finder.findRequiredView(source, R.id.route_operate, "field 'mOperateBt' and method 'operate'");
    target.mOperateBt = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          // The clicked view is not passed on; operate works from the holder's own state.
          target.operate();
        }
      });
  }

  public static void reset(FrequentRoutesFragment.RouteViewHolder target) {
    target.mRouteContainer = null;
    target.mOperateBt = null;
  }
}
