package com.dradetor.eunkecity4shipper.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class RoutesLoadMoreListener extends RecyclerView.OnScrollListener {

    final FrequentRoutesFragment fragment;

    RoutesLoadMoreListener(FrequentRoutesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Besides the layout position check, needs downward scrolling, more pages, no load
        // running, and a refresh layout that is not refreshing.
        if ((((LinearLayoutManager) fragment.layoutManager).findLastVisibleItemPosition() >= fragment.layoutManager.getItemCount() - 4) &&
                (dy > 0) && fragment.hasMore && !fragment.loading && !fragment.mRefreshLayout.isRefreshing()) {
            Logger.log("load more-->page:" + fragment.page);
            // Set before loading so later scroll events cannot start a second request.
            fragment.loading = true;
            fragment.loadNextPage();
        }
    }
}
