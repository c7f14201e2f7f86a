/*
 * Carries an AMap driving-route search's error code and result from the search callback to
 * EventBus subscribers.
 */
package com.dradetor.eunkecity4shipper.fragment;

import com.amap.api.services.route.DriveRouteResult;

class DriveRouteEvent {
    int resultCode;
    DriveRouteResult result;

    DriveRouteEvent(int resultCode, DriveRouteResult result) {
        this.resultCode = resultCode;
        this.result = result;
    }

}
