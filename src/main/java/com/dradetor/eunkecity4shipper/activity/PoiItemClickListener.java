/*
 * Ends the place picker with the place of the tapped row, calling the activity through the
 * adapter.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import com.dradetor.eunkecity4shipper.bean.Poi;

class PoiItemClickListener implements View.OnClickListener {
    final PoiListAdapter adapter;
    final Poi poi;

    PoiItemClickListener(PoiListAdapter adapter, Poi poi) {
        this.adapter = adapter;
        this.poi = poi;
    }

    @Override
    public void onClick(View view) {

        adapter.activity.finishWithPoi(poi);
    }
}
