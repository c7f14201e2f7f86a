/*
 * Receives AMap route search callbacks and republishes only driving results, together with their
 * error code, as a DriveRouteEvent on the default EventBus, so subscribers receive them on
 * whatever thread mode they register for; bus and walk results are ignored.
 */
package com.dradetor.eunkecity4shipper.fragment;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

class DriveRouteSearchListener implements RouteSearch.OnRouteSearchListener {


    final CreateOrderFragment fragment;

    DriveRouteSearchListener(CreateOrderFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        // Do nothing
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Logger.log("route searched>>>>");
        // The event is posted even when the error code signals failure, so subscribers must check
        // resultCode before reading result.
        EventBus.getDefault().post(new DriveRouteEvent(errorCode, result));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Do nothing
    }
}
