/*
 * Scroll listener that loads the next page of orders once the user scrolls down to within four
 * rows of the end, there are more pages, and neither a page load nor a pull-to-refresh is running.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class OrderListLoadMoreListener extends RecyclerView.OnScrollListener {

    final OrderListFragment fragment;

    OrderListLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with 20 rows, loading starts when the last visible position reaches 16; the
        // layout manager must be a LinearLayoutManager for the cast.
        if ((((LinearLayoutManager) fragment.layoutManager).findLastVisibleItemPosition() >= fragment.layoutManager.getItemCount() - 4)
                && (dy > 0) && fragment.hasMore && !fragment.refreshing && !fragment.mOrderRefreshLayout.isRefreshing()) {
            Logger.log("load more-->page:" + fragment.page);
            // The flag is raised before the page increment and load, so scroll events during this
            // load do not start another.
            fragment.refreshing = true;
            fragment.page++;
            fragment.loadOrders();
        }
    }
}
