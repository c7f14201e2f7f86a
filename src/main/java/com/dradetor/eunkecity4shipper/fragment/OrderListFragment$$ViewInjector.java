/*
 * Binds the order list fragment's three views from its inflated layout: inject fills the list,
 * refresh layout and empty-view fields, and reset sets them back to null so the fragment drops
 * those references. findRequiredView throws when an id is missing and names the field in its
 * message.
 */
package com.dradetor.eunkecity4shipper.fragment;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class OrderListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.fragment.OrderListFragment target, Object source) {
    target.mOrderListLv = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.order_list, "field 'mOrderListLv'");
    target.mOrderRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.order_refresh_layout, "field 'mOrderRefreshLayout'");
    target.mEmptyListView = finder.findRequiredView(source, R.id.empty_list, "field 'mEmptyListView'");
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.OrderListFragment target) {
    target.mOrderListLv = null;
    target.mOrderRefreshLayout = null;
    target.mEmptyListView = null;
  }
}
