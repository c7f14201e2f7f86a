/*
 * Runnable that shows the order list's refresh spinner only if the fragment is still loading at
 * the moment it runs.
 */
package com.dradetor.eunkecity4shipper.fragment;

class RefreshRunnable implements Runnable {
    final OrderListFragment fragment;

    RefreshRunnable(OrderListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loading) {
            fragment.mOrderRefreshLayout.setRefreshing(true);
        }
    }
}
