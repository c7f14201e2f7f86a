package com.dradetor.eunkecity4shipper.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cd;

import com.dradetor.eunkecitylib.util.Logger;

class POIPickerScrollListener extends cd {
    final POIPickerActivity activity;

    POIPickerScrollListener(POIPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);

        // 滚动到接近底部时加载下一页
        if (((LinearLayoutManager) activity.layoutManager).h() >= activity.layoutManager.u() - 4 && dy > 0 && activity.hasMore && !activity.loading) {
            Logger.log("load more-->page:" + activity.page);
            // loading is set and page incremented before the query, so repeated scroll events do
            // not request the same page twice.
            activity.loading = true;
            activity.page++;
            activity.queryPoiList(activity.mPoiNameEt.getText().toString(), true);
        }
    }
}
