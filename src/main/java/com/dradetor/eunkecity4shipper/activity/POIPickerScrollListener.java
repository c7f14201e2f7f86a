/*
 * Infinite-scroll loader for the place search list that asks for the next page when a downward
 * scroll comes near the end of the list.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class POIPickerScrollListener extends RecyclerView.OnScrollListener {
    final POIPickerActivity activity;

    POIPickerScrollListener(POIPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // 滚动到接近底部时加载下一页
        if (((LinearLayoutManager) activity.layoutManager).findLastVisibleItemPosition() >= activity.layoutManager.getItemCount() - 4 && dy > 0 && activity.hasMore && !activity.loading) {
            Logger.log("load more-->page:" + activity.page);
            // Set before the search so that later scroll events cannot start a second request for
            // the same page.
            activity.loading = true;
            activity.page++;
            activity.searchPoi(activity.mPoiNameEt.getText().toString().trim(), true);
        }
    }
}
