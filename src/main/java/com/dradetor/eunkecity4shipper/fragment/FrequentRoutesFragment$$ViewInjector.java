/*
 * Binds FrequentRoutesFragment's route list, refresh layout and root view from its inflated
 * layout; reset clears all three.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class FrequentRoutesFragment$$ViewInjector {
  public static void inject(Finder finder, final FrequentRoutesFragment target, Object source) {
    target.mRoutesLv = (RecyclerView) finder.findRequiredView(source, R.id.frequent_routes, "field 'mRoutesLv'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.routes_refresh_layout, "field 'mRefreshLayout'");
    // The root view stays a plain View, because the fragment uses it only as the anchor for the
    // delete popup.
    target.mRootView = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
  }

  public static void reset(FrequentRoutesFragment target) {
    target.mRoutesLv = null;
    target.mRefreshLayout = null;
    target.mRootView = null;
  }
}
