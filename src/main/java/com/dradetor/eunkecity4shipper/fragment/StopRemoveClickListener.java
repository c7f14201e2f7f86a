/*
 * Click listener that removes the first stop equal to its Poi from the fragment's route, then
 * redraws the route views so that the stop disappears from the screen.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import com.dradetor.eunkecity4shipper.bean.Poi;

class StopRemoveClickListener implements View.OnClickListener {

    final Poi poi;
    final CreateOrderFragment fragment;

    StopRemoveClickListener(CreateOrderFragment fragment, Poi poi) {
        this.fragment = fragment;
        this.poi = poi;
    }

    @Override
    public void onClick(View v) {
        fragment.route.getStops().remove(poi);
        fragment.refreshRouteViews();
    }
}
